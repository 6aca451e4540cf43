/*
 * Connects the app's layout resources to their generated binding classes for the data binding
 * runtime. getLayoutId turns a root view's tag of the form layout/<name>_0 into a layout id.
 * getDataBinder takes a layout id and an inflated view and calls that layout's static bind method.
 * convertBrIdToString turns a small integer id into a bindable property name. The mapper keeps no
 * state, so its methods can be called in any order. Adding a layout means adding a case to both
 * switches; otherwise one path resolves it and the other does not.
 */
package android.databinding;

import android.view.View;

import com.wy.headlines.R;
import com.wy.headlines.databinding.ActivityAboutBinding;
import com.wy.headlines.databinding.ActivityContactBinding;
import com.wy.headlines.databinding.ActivityLoginBinding;
import com.wy.headlines.databinding.ActivityMainBinding;
import com.wy.headlines.databinding.ActivitySearchBinding;
import com.wy.headlines.databinding.ActivitySplashBinding;
import com.wy.headlines.databinding.ActivityStoreBinding;
import com.wy.headlines.databinding.ActivityVideoCommentBinding;
import com.wy.headlines.databinding.ActivityWebBinding;
import com.wy.headlines.databinding.BottomBarMainBinding;
import com.wy.headlines.databinding.DialogMenuBinding;
import com.wy.headlines.databinding.FooterRecyclerViewBinding;
import com.wy.headlines.databinding.FragmentNewsBinding;
import com.wy.headlines.databinding.FragmentNewsPagerBinding;
import com.wy.headlines.databinding.FragmentUserBinding;
import com.wy.headlines.databinding.FragmentVideoBinding;
import com.wy.headlines.databinding.FragmentVideoPagerBinding;
import com.wy.headlines.databinding.ItemCommentBinding;
import com.wy.headlines.databinding.ItemCommentNullBinding;
import com.wy.headlines.databinding.ItemExtensionBinding;
import com.wy.headlines.databinding.ItemFlowMenuBinding;
import com.wy.headlines.databinding.ItemNewsOneBinding;
import com.wy.headlines.databinding.ItemNewsThreeBinding;
import com.wy.headlines.databinding.ItemNewsTwoBinding;
import com.wy.headlines.databinding.ItemVideoBinding;
import com.wy.headlines.databinding.ToolbarMainBinding;
import com.wy.headlines.databinding.ToolbarNormalBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 17;
    public DataBinderMapper() {
    }

    @SuppressWarnings("unchecked")
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch(layoutId) {
            case  R.layout.activity_about:
                return ActivityAboutBinding.bind(view, component);
            case  R.layout.activity_contact:
                return ActivityContactBinding.bind(view, component);
            case  R.layout.activity_login:
                return ActivityLoginBinding.bind(view, component);
            case  R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case  R.layout.activity_search:
                return ActivitySearchBinding.bind(view, component);
            case  R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, component);
            case  R.layout.activity_store:
                return ActivityStoreBinding.bind(view, component);
            case  R.layout.activity_video_comment:
                return ActivityVideoCommentBinding.bind(view, component);
            case  R.layout.activity_web:
                return ActivityWebBinding.bind(view, component);
            case  R.layout.bottom_bar_main:
                return BottomBarMainBinding.bind(view, component);
            case  R.layout.dialog_menu:
                return DialogMenuBinding.bind(view, component);
            case  R.layout.footer_recycler_view:
                return FooterRecyclerViewBinding.bind(view, component);
            case  R.layout.fragment_news:
                return FragmentNewsBinding.bind(view, component);
            case  R.layout.fragment_news_pager:
                return FragmentNewsPagerBinding.bind(view, component);
            case  R.layout.fragment_user:
                return FragmentUserBinding.bind(view, component);
            case  R.layout.fragment_video:
                return FragmentVideoBinding.bind(view, component);
            case  R.layout.fragment_video_pager:
                return FragmentVideoPagerBinding.bind(view, component);
            case  R.layout.item_comment:
                return ItemCommentBinding.bind(view, component);
            case  R.layout.item_comment_null:
                return ItemCommentNullBinding.bind(view, component);
            case  R.layout.item_extension:
                return ItemExtensionBinding.bind(view, component);
            case  R.layout.item_flow_menu:
                return ItemFlowMenuBinding.bind(view, component);
            case  R.layout.item_news_one:
                return ItemNewsOneBinding.bind(view, component);
            case  R.layout.item_news_three:
                return ItemNewsThreeBinding.bind(view, component);
            case  R.layout.item_news_two:
                return ItemNewsTwoBinding.bind(view, component);
            case  R.layout.item_video:
                return ItemVideoBinding.bind(view, component);
            case  R.layout.toolbar_main:
                return ToolbarMainBinding.bind(view, component);
            case  R.layout.toolbar_normal:
                return ToolbarNormalBinding.bind(view, component);
        }
        // Any layoutId not listed ends here, including the 0 that getLayoutId gives for an unknown
        // tag. Callers get null rather than an exception and must check before using the result.
        return null;
    }

    /**
     * This overload is for layouts whose root is several views. It returns null for every input,
     * so none of the layouts above can be bound through it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        return null;
    }

    /**
     * Switches on tag.hashCode() instead of on the string, then confirms with equals inside the
     * matching case, because two different strings can share a hash. For example,
     * "layout/item_video_0" lands in its own case, passes equals and yields R.layout.item_video. A
     * tag whose hash hits a label but whose text differs breaks out of the switch. Each label must
     * be the exact String.hashCode of its tag, so a renamed layout needs its label recomputed. The
     * order of the cases does not matter.
     */
    int getLayoutId(String tag) {
        // A view with no tag gives null here. It is treated as unknown, so hashCode is never
        // called on null.
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case -1913409102: {
                if(tag.equals("layout/fragment_news_pager_0")) {
                    return R.layout.fragment_news_pager;
                }
                break;
            }
            case -1936169559: {
                if(tag.equals("layout/item_comment_0")) {
                    return R.layout.item_comment;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return R.layout.activity_web;
                }
                break;
            }
            case -1588181350: {
                if(tag.equals("layout/item_flow_menu_0")) {
                    return R.layout.item_flow_menu;
                }
                break;
            }
            case -1531189307: {
                if(tag.equals("layout/bottom_bar_main_0")) {
                    return R.layout.bottom_bar_main;
                }
                break;
            }
            case -952875615: {
                if(tag.equals("layout/activity_video_comment_0")) {
                    return R.layout.activity_video_comment;
                }
                break;
            }
            case -938620986: {
                if(tag.equals("layout/fragment_video_pager_0")) {
                    return R.layout.fragment_video_pager;
                }
                break;
            }
            case -953142866: {
                if(tag.equals("layout/fragment_news_0")) {
                    return R.layout.fragment_news;
                }
                break;
            }
            case -906769567: {
                if(tag.equals("layout/toolbar_normal_0")) {
                    return R.layout.toolbar_normal;
                }
                break;
            }
            case -875993406: {
                if(tag.equals("layout/fragment_video_0")) {
                    return R.layout.fragment_video;
                }
                break;
            }
            case -740346714: {
                if(tag.equals("layout/fragment_user_0")) {
                    return R.layout.fragment_user;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -51421198: {
                if(tag.equals("layout/item_news_one_0")) {
                    return R.layout.item_news_one;
                }
                break;
            }
            case -46525864: {
                if(tag.equals("layout/item_news_two_0")) {
                    return R.layout.item_news_two;
                }
                break;
            }
            case 2129987319: {
                if(tag.equals("layout/footer_recycler_view_0")) {
                    return R.layout.footer_recycler_view;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return R.layout.activity_search;
                }
                break;
            }
            case 308703746: {
                if(tag.equals("layout/dialog_menu_0")) {
                    return R.layout.dialog_menu;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 716011269: {
                if(tag.equals("layout/item_video_0")) {
                    return R.layout.item_video;
                }
                break;
            }
            case 961057190: {
                if(tag.equals("layout/activity_contact_0")) {
                    return R.layout.activity_contact;
                }
                break;
            }
            case 995567945: {
                if(tag.equals("layout/item_extension_0")) {
                    return R.layout.item_extension;
                }
                break;
            }
            case 1472312819: {
                if(tag.equals("layout/toolbar_main_0")) {
                    return R.layout.toolbar_main;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1831119719: {
                if(tag.equals("layout/activity_store_0")) {
                    return R.layout.activity_store;
                }
                break;
            }
            case 2092018079: {
                if(tag.equals("layout/item_comment_null_0")) {
                    return R.layout.item_comment_null;
                }
                break;
            }
            case 2106850922: {
                if(tag.equals("layout/item_news_three_0")) {
                    return R.layout.item_news_three;
                }
                break;
            }
        }
        // 0 means not found. Android never assigns 0 as a resource id, so it cannot clash with a
        // real layout, and getDataBinder returns null for it.
        return 0;
    }

    /**
     * Rejects negative ids and ids at or past the array length before indexing, so an out-of-range
     * id yields null instead of an ArrayIndexOutOfBoundsException. With the five names below, 0
     * gives "_all" and 3 gives "news", while 5 and -1 both give null.
     */
    String convertBrIdToString(int localId) {
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[localId];
    }

    /**
     * The names live in a nested class, so the JVM builds the array only when convertBrIdToString
     * first reads it. A name's position in the array is its id. Inserting a name shifts every
     * later one, so the order must match the ids callers pass.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"comment"
            ,"init"
            ,"news"
            ,"video"};
    }
}
