package android.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    private static c_2 a = new c_2();
    // Component used when the caller passes none.
    private static d_2 b = null;

    public e_2() {
    }

    /**
     * The cast is unchecked. If T does not match the class chosen for layoutId, the
     * ClassCastException is raised at the caller's assignment, not here.
     */
    static <T extends j> T a(d_2 bindingComponent, View view,
                                                  int layoutId) {
        return (T) a.a(bindingComponent, view, layoutId);
    }

    private static <T extends j> T a(d_2 bindingComponent,
                                                               ViewGroup viewGroup, int startChildren,
                                                               int layoutId) {
        j result = null;
        // Only children added after startChildren count. For example, if the parent held 2
        // children and inflation added 1, then 3 - 2 = 1 and child 2 is bound. If nothing was
        // added, the count is 0 and the array path returns null.
        int childrenNum = viewGroup.getChildCount() - startChildren;
        if(childrenNum == 1) {
            result = a(bindingComponent, viewGroup.getChildAt(
                    startChildren+childrenNum-1), layoutId);
        } else {
            View[] views = new View[childrenNum];
            for (int i = 0; i < childrenNum; i++) {
                views[i] = viewGroup.getChildAt(i+startChildren);
            }
            result = a(bindingComponent, views, layoutId);
        }
        return (T)result;
    }

    static <T extends j> T a(d_2 bindingComponent,
                                                   View[] views, int layoutId ) {
        return (T) a.a(bindingComponent, views, layoutId);
    }

    /**
     * Sets the content view in an Activity and returns the binding class associated to it.
     *
     * @param activity the activity class.
     * @param layoutId The layout id.
     * @return {@link j}
     */
    public static <T extends j> T a(Activity activity, int layoutId) {
        return a(activity, layoutId, b);
    }

    /**
     * Sets the content view in an Activity and returns the binding class associated to it.
     *
     * @param activity the activity class.
     * @param layoutId The layout id.
     * @param bindingComponent  {@link d_2}.
     * @return {@link j}
     */
    public static <T extends j> T a(Activity activity, int layoutId,
                                                               d_2 bindingComponent) {
        // setContentView must run first, so the content frame already holds the layout's views
        // when it is read.
        activity.setContentView(layoutId);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Starting from 0 assumes setContentView left only this layout's views in the content
        // frame.
        return a(bindingComponent, viewGroup, 0, layoutId);
    }

    public static <T extends j> T a(LayoutInflater inflater, int layoutId,
                                                                 ViewGroup parent, boolean attachToParent) {
        return a(inflater, layoutId, parent, attachToParent, b);
    }

    public static <T extends j> T a(LayoutInflater inflater, int layoutId,
                                                                  ViewGroup parent, boolean attachToParent,
                                                                  d_2 component) {
        // When inflate attaches to a parent, it returns the parent, not the layout's root. The new
        // roots have to be found among the parent's children.
        final boolean useChildren = parent != null && attachToParent;
        // The count must be read before inflate runs, so that children added by inflation can be
        // told apart from children that were already there.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        return useChildren
                ? a(component, parent, startChildren, layoutId)
                : a(component, view, layoutId);
    }

}
