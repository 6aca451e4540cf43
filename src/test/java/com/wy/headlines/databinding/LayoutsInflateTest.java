package com.wy.headlines.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wy.headlines.R;
import com.wy.headlines.adapter.comment.RecyclerViewAdapter;
import com.wy.headlines.bean.Comment;
import com.wy.headlines.bean.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    private static final String[] LAYOUTS = {"activity_about", "activity_contact", "activity_login",
            "activity_main", "activity_search", "activity_splash", "activity_store", "activity_video_comment",
            "activity_web", "bottom_bar_main", "dialog_menu", "footer_recycler_view", "fragment_news",
            "fragment_news_pager", "fragment_user", "fragment_video", "fragment_video_pager", "item_comment",
            "item_comment_null", "item_extension", "item_flow_menu", "item_news_one", "item_news_three",
            "item_news_two", "item_video", "toolbar_main", "toolbar_normal"};
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
    }

    @Test
    public void everyLayoutBindsToItsClassWithAllViews() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        for (String name : LAYOUTS) {
            int id = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = name.startsWith("activity_")
                    ? DataBindingUtil.setContentView(Robolectric.buildActivity(AppCompatActivity.class).get(), id)
                    : DataBindingUtil.inflate(LayoutInflater.from(activity), id, parent, false);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(cls + "Binding", binding.getClass().getSimpleName());
            assertAllViews(name, binding);
            binding.executePendingBindings();
        }
    }

    private static void assertAllViews(String name, ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                Object view = field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                if (view instanceof ViewDataBinding) {
                    assertAllViews(name + "." + field.getName(), (ViewDataBinding) view);
                }
            }
        }
    }

    @Test
    public void newsBuiltInTheAppShowsTitleAndRelativeTime() {
        News news = new News();
        News.NewsBean bean = new News.NewsBean();
        bean.setTitle("标题");
        bean.setUpdatedAt(System.currentTimeMillis() - 3 * 60 * 1000);
        news.setNews(bean);
        ItemNewsOneBinding binding = ItemNewsOneBinding.inflate(LayoutInflater.from(activity));
        binding.setNews(news);
        binding.executePendingBindings();
        assertTrue(news.isNews);
        assertEquals("标题", binding.itemTitle.getText().toString());
        assertNotNull(find(binding.getRoot(), "3分钟前"));
        assertNotNull(find(binding.getRoot(), "评论 0"));
    }

    @Test
    public void commentListShowsCommentsOrTheEmptyRow() {
        ArrayList<Comment> comments = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerViewAdapter(comments));
        activity.setContentView(list);
        layout(list);
        assertNotNull(find(list, activity.getString(R.string.no_comment)));

        comments.add(new Gson().fromJson("{\"userName\":\"小王\",\"content\":\"好文章\"}", Comment.class));
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        assertNotNull(find(list, "好文章"));
        assertNotNull(find(list, "小王"));
        assertNotNull(find(list, activity.getString(R.string.loading)));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
