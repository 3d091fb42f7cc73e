package com.quavalio.recruit.activity;

import com.quavalio.recruit.databinding.ActivityMainBinding;
import com.quavalio.recruit.model.CarouselModel;
import com.quavalio.recruit.model.HomeModel;
import com.quavalio.recruit.result.HomeResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

/**
 * The home tab: banner and sections from the home data, then the paged job list.
 */
public abstract class MainActivity extends BaseMainActivity {

    protected ActivityMainBinding binding;
    protected BannerViewPager<CarouselModel> bannerView;
    protected ArrayList<CarouselModel> sectionList = new ArrayList<>();

    @Override
    protected void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setBanner();
        binding.listView.listView.setActivity(this, binding.refreshLayout, 0);
        binding.layoutFooter.setIndex(1, this);
        HttpClient.shareInstance().request(Config.ApiTag.getHomeData, this);
    }

    /** Shows one section slot per entry of sectionList. */
    protected abstract void bindSection();

    /** Sets up bannerView; the home data fills it. */
    protected abstract void setBanner();

    @Override
    public void onSuccess(Config.ApiTag tag, Object result) {
        dismissLoading();
        if (tag == Config.ApiTag.getHomeData && result instanceof HomeResult) {
            HomeModel home = ((HomeResult) result).data;
            sectionList = home.section;
            bindSection();
            bannerView.create(home.carousel);
        }
    }
}
