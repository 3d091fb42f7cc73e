/*
 * Overrides the home screen's section and banner binding so both use fixed local images rather
 * than the loaded data. Section slots follow only the number of entries in sectionList, and banner
 * pages cycle through three bundled images by index.
 */
package com.quavalio.recruit.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ItemImageBinding;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.model.CarouselModel;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class WanZhiMainActivity extends MainActivity {

    int bannerImg[] = new int[]{
            R.mipmap.bg_home_banner_1,
            R.mipmap.bg_home_banner_2,
            R.mipmap.bg_home_banner_3,
    };

    int sectionImg[] = new int[]{
            R.mipmap.bg_home_jobtype_tip1,
            R.mipmap.bg_home_jobtype_tip2,
            R.mipmap.bg_home_jobtype_tip3,
    };

    @Override
    protected void bindSection() {
        // An empty sectionList hides the whole section layout. Otherwise each of the first three
        // entries reveals a slot holding the image for that index, and slots past the list size
        // are hidden, so two entries show img1 and img2 and hide img3. Entries beyond the third
        // are ignored.
        if (sectionList.size() > 0) {
            CacheImageView[] imgArray = new CacheImageView[]{
                    binding.img1,
                    binding.img2,
                    binding.img3,
            };
            for (int i = 0; i < sectionList.size(); i++) {
                if (i < 3) {
                    imgArray[i].setVisibility(View.VISIBLE);
                    Drawable d = ContextCompat.getDrawable(this, sectionImg[i]);
                    imgArray[i].setImageDrawable(d);
                }
            }
            for (int i = sectionList.size(); i < 3; i++) {
                imgArray[i].setVisibility(View.GONE);
            }
        } else {
            binding.layoutSection.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setBanner() {
        bannerView = binding.getRoot().findViewById(R.id.viewBanner);
        bannerView.setAdapter(new WanZhiBannerAdapter());
        bannerView.setIndicatorStyle(4);
        bannerView.setLifecycleRegistry(getLifecycle());
    }

    class WanZhiBannerAdapter extends BaseBannerAdapter<CarouselModel> {

        @Override
        protected void bindData(BaseViewHolder<CarouselModel> holder, CarouselModel data, int i, int j) {
            ItemImageBinding bind = ItemImageBinding.bind(holder.itemView);
            // The carousel data is not read; the image cycles by index modulo 3, so index 4 gets
            // the second banner image.
            bind.imageView.setImageDrawable(ContextCompat.getDrawable(WanZhiMainActivity.this, bannerImg[i % 3]));
        }

        @Override
        public int getLayoutId(int i) {
            return R.layout.item_image;
        }
    }

}
