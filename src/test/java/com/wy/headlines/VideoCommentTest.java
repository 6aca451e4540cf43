package com.wy.headlines;

import static com.wy.headlines.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.wy.headlines.activity.LoginActivity;
import com.wy.headlines.activity.VideoCommentActivity;
import com.wy.headlines.databinding.ItemCommentBinding;
import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.http.RetrofitService;
import com.wy.headlines.server.HeadlinesServer;
import com.wy.headlines.utils.Path;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {
    private HeadlinesServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private VideoCommentActivity open(int videoId) {
        return Robolectric.buildActivity(VideoCommentActivity.class,
                new Intent().putExtra("VideoId", videoId)).setup().get();
    }

    @Test
    public void pagesOfCommentsEmptyStateLoginAndPosting() throws Exception {
        server = StandIn.start();
        VideoCommentActivity empty = open(2);
        RecyclerView emptyList = empty.findViewById(R.id.recyclerView_video_comment);
        until(() -> emptyList.getAdapter() != null && emptyList.getChildCount() == 1);
        assertEquals("暂无评论，快来抢沙发吧", ((TextView) emptyList.getChildAt(0)).getText().toString());
        empty.findViewById(R.id.btn_send_video_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        RetrofitService service = new RetrofitFactory().getInstance();
        service.getSms("13800000001").blockingFirst();
        String token = service.userLogin("13800000001", server.smsCode("13800000001")).blockingFirst().getData().getToken();
        empty.getSharedPreferences(Path.USER_INFO, 0).edit().putString(Path.USER_TOKEN, token).commit();
        RetrofitService asUser = new RetrofitFactory(empty).getInstance();
        for (int i = 1; i <= 11; i++) {
            asUser.userVideoComment(RequestBody.create(MediaType.parse("application/json"), "{\"content\":\"第" + i + "条\"}"), 1).blockingFirst();
        }

        VideoCommentActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView_video_comment);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        until(() -> list.getAdapter().getItemCount() == 12);

        EditText box = activity.findViewById(R.id.edit_video_comment);
        box.setText("好");
        activity.findViewById(R.id.btn_send_video_comment).performClick();
        assertEquals("评论需在2到50个字之间", ShadowToast.getTextOfLatestToast());
        box.setText("这个视频真好看");
        activity.findViewById(R.id.btn_send_video_comment).performClick();
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 11);
        ItemCommentBinding first = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("这个视频真好看", first.commentContent.getText().toString());
        assertEquals("明明", first.commentUserName.getText().toString());
    }
}
