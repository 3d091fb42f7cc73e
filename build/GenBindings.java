// Build step: writes a view binding class for each layout that has none in src/main/java, in the form of the
// committed ones (a typed field per android:id, an <include> with an id as that layout's binding).
// Arguments: layout folder, folder of the committed bindings, output folder.
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs as a command-line program with all its work in main; the static helpers turn layout names
 * and XML elements into the Java type and field names that main pastes into the generated source.
 */
public class GenBindings {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Builds a binding class name by capitalising each underscore-separated part of the layout
     * name and appending Binding, so activity_detail gives ActivityDetailBinding; every part needs
     * at least one character because charAt(0) is read.
     */
    static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }

    static String type(Element e) {
        String tag = e.getTagName();
        if (tag.equals("include")) {
            return className(e.getAttribute("layout").replace("@layout/", ""));
        }
        if (tag.contains(".")) {
            return tag;
        }
        return (tag.equals("View") || tag.equals("ViewStub") ? "android.view." : "android.widget.") + tag;
    }

    /**
     * Keeps the text after the slash of android:id, so "@+id/btBack" gives "btBack". An absent
     * attribute comes back as an empty string and turns into null here.
     */
    static String id(Element e) {
        String id = e.getAttributeNS(ANDROID, "id");
        return id.isEmpty() ? null : id.substring(id.indexOf('/') + 1);
    }

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // getAttributeNS in id only finds android:id when the parser is namespace-aware; without
        // this setting no element would get a field.
        factory.setNamespaceAware(true);
        File out = new File(args[2]);
        out.mkdirs();
        for (File file : new File(args[0]).listFiles()) {
            String layout = file.getName().replace(".xml", "");
            String name = className(layout);
            File target = new File(out, name + ".java");
            // A layout is skipped when a committed binding of the same name exists, or when an
            // earlier generated file is newer than the layout, so only new or changed layouts are
            // written again.
            if (new File(args[1], name + ".java").exists()
                    || (target.exists() && target.lastModified() > file.lastModified())) {
                continue;
            }
            Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
            String rootType = type(root);
            TreeMap<String, Element> views = new TreeMap<>();
            // getElementsByTagName("*") returns every descendant in document order but not the
            // root. putIfAbsent keeps the first element for a repeated id, and the TreeMap sorts
            // fields, constructor parameters and lookups alphabetically by id.
            NodeList all = root.getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element) all.item(i);
                if (id(e) != null) {
                    views.putIfAbsent(id(e), e);
                }
            }
            // The root goes in last with put, so it replaces a descendant that shares its id.
            String rootId = id(root);
            if (rootId != null) {
                views.put(rootId, root);
            }

            StringBuilder fields = new StringBuilder(), params = new StringBuilder(), sets = new StringBuilder();
            StringBuilder lookups = new StringBuilder();
            // Holds the constructor arguments after rootView, in the same sorted order as params:
            // the id itself for a view or the root, and binding_<id> for an include.
            List<String> args2 = new ArrayList<>();
            for (String id : views.keySet()) {
                Element e = views.get(id);
                String t = type(e);
                fields.append("  @NonNull\n  public final ").append(t).append(' ').append(id).append(";\n\n");
                params.append(", @NonNull ").append(t).append(' ').append(id);
                sets.append("    this.").append(id).append(" = ").append(id).append(";\n");
                // The root needs no lookup, only a cast of rootView. An include is found as a
                // plain View and wrapped by its layout's own bind. Any other view is found by id,
                // and a null result breaks out of the missingId block.
                if (e == root) {
                    lookups.append("      ").append(t).append(' ').append(id).append(" = (").append(t).append(") rootView;\n");
                    args2.add(id);
                } else if (e.getTagName().equals("include")) {
                    lookups.append("      id = R.id.").append(id).append(";\n      View ").append(id)
                            .append(" = ViewBindings.findChildViewById(rootView, id);\n      if (").append(id)
                            .append(" == null) {\n        break missingId;\n      }\n      ").append(t).append(" binding_")
                            .append(id).append(" = ").append(t).append(".bind(").append(id).append(");\n\n");
                    args2.add("binding_" + id);
                } else {
                    lookups.append("      id = R.id.").append(id).append(";\n      ").append(t).append(' ').append(id)
                            .append(" = ViewBindings.findChildViewById(rootView, id);\n      if (").append(id)
                            .append(" == null) {\n        break missingId;\n      }\n\n");
                    args2.add(id);
                }
            }
            // For ids a and b in a LinearLayout root this reads return new
            // XBinding((android.widget.LinearLayout) rootView, a, b);.
            String create = "return new " + name + "((" + rootType + ") rootView"
                    + (args2.isEmpty() ? "" : ", " + String.join(", ", args2)) + ");\n";
            String bind;
            // When no lookup can fail, because there are no ids or only the root's, bind is just
            // the lookups and the return. Otherwise they sit in a block labelled missingId, so a
            // break skips the return and reaches the throw, which names the last id stored in the
            // local id.
            if (lookups.indexOf("break missingId") < 0) {
                bind = lookups + "    " + create;
            } else {
                bind = "    int id;\n    missingId: {\n" + lookups + "      " + create + "    }\n"
                        + "    String missingId = rootView.getResources().getResourceName(id);\n"
                        + "    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n";
            }
            // inflate always passes false to inflater.inflate and adds the root to parent itself
            // when attachToParent is true; the two-argument form inflates with no parent.
            String java = "// Generated by build/GenBindings.java from res/layout/" + file.getName() + "\n"
                    + "package com.quavalio.recruit.databinding;\n\n"
                    + "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n"
                    + "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
                    + "import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\n\n"
                    + "import com.quavalio.recruit.R;\n\n"
                    + "public final class " + name + " implements ViewBinding {\n"
                    + "  @NonNull\n  private final " + rootType + " rootView;\n\n" + fields
                    + "  private " + name + "(@NonNull " + rootType + " rootView" + params + ") {\n"
                    + "    this.rootView = rootView;\n" + sets + "  }\n\n"
                    + "  @Override\n  @NonNull\n  public " + rootType + " getRoot() {\n    return rootView;\n  }\n\n"
                    + "  @NonNull\n  public static " + name + " inflate(@NonNull LayoutInflater inflater) {\n"
                    + "    return inflate(inflater, null, false);\n  }\n\n"
                    + "  @NonNull\n  public static " + name + " inflate(@NonNull LayoutInflater inflater,\n"
                    + "      @Nullable ViewGroup parent, boolean attachToParent) {\n"
                    + "    View root = inflater.inflate(R.layout." + layout + ", parent, false);\n"
                    + "    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n\n"
                    + "  @NonNull\n  public static " + name + " bind(@NonNull View rootView) {\n" + bind + "  }\n}\n";
            // Overwrites any older target; the fresh file is then newer than its layout, so the
            // next run skips it.
            Files.writeString(target.toPath(), java);
        }
    }
}
