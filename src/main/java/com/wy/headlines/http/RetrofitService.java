/*
 * Declares the HTTP endpoints the app calls through Retrofit, each returning an RxJava Observable
 * of a BaseEntity wrapper around the payload, so responses can be consumed by BaseObserver. Paged
 * lists take page and size query parameters. Path parameters are placed into the URL path, query
 * parameters are appended as name=value pairs, and the two comment posts send their body as a raw
 * okhttp RequestBody.
 */
package com.wy.headlines.http;

import com.wy.headlines.bean.AppInfo;
import com.wy.headlines.bean.BaseEntity;
import com.wy.headlines.bean.Comment;
import com.wy.headlines.bean.News;
import com.wy.headlines.bean.NewsChannel;
import com.wy.headlines.bean.User;
import com.wy.headlines.bean.Video;
import com.wy.headlines.bean.VideoChannel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods sharing a path differ by verb: /comment/news and /comment/video take POST to add a
 * comment and GET to list comments. For example, getNews("tech", 1, 10) requests
 * /news/channelName/tech?page=1&size=10, and Retrofit URL-encodes the channel name in the path
 * segment. Because every path starts with a slash, it resolves against the root of the base URL's
 * host, not against any path the base URL carries.
 */
public interface RetrofitService {

    /**
     * 手机号登录接口
     */
    @GET("/login/phone")
    Observable<BaseEntity<User>> userLogin(@Query("phone") String phone,
                                           @Query("code") String code);

    /**
     * 微信登录接口
     */
    @GET("/login/weChat")
    Observable<BaseEntity<User>> weChatLogin(
            @Query("code") String code);

    /**
     * 发送验证码
     */
    @GET("/sendSms/{phone}")
    Observable<BaseEntity<String>> getSms(
            @Path("phone") String phone
    );

    /**
     * 获取新闻频道
     */
    @GET("/newsChannel")
    Observable<BaseEntity<List<NewsChannel>>> getNewsChannel();

    /**
     * 获取视频频道
     */
    @GET("/videoChannel")
    Observable<BaseEntity<List<VideoChannel>>> getVideoChannel();

    /**
     * 获取新闻数据
     */
    @GET("/news/channelName/{channelName}")
    Observable<BaseEntity<List<News>>> getNews(
            @Path("channelName") String channelName,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 获取视频数据
     */
    @GET("/video/channelName/{channelName}")
    Observable<BaseEntity<List<Video>>> getVideo(
            @Path("channelName") String channelName,
            @Query("page") int page,
            @Query("size") int size
    );


    /**
     * 新闻评论
     */
    @POST("/comment/news")
    Observable<BaseEntity<Comment>> userNewsComment(@Body RequestBody requestBody, @Query("newsId") int newsId);


    /**
     * 视频评论
     */
    @POST("/comment/video")
    Observable<BaseEntity<Comment>> userVideoComment(@Body RequestBody requestBody, @Query("videoId") int videoId);


    /**
     * 新闻评论
     */
    @GET("/comment/news")
    Observable<BaseEntity<List<Comment>>> getNewsComment(@Query("newsId") int newsId, @Query("page") int page, @Query("size") int size);


    /**
     * 视频评论
     */
    @GET("/comment/video")
    Observable<BaseEntity<List<Comment>>> getVideoComment(@Query("videoId") int videoId, @Query("page") int page, @Query("size") int size);


    /**
     * 搜索新闻
     */
    @GET("/news/search")
    Observable<BaseEntity<List<News>>> getSearchNews(@Query("keyword") String keyword, @Query("page") int page, @Query("size") int size);


    /**
     * 搜索视频
     */
    @GET("/video/search")
    Observable<BaseEntity<List<Video>>> getSearchVideo(@Query("keyword") String keyword, @Query("page") int page, @Query("size") int size);


    /**
     * 获取app信息
     */
    @GET("/appInfo")
    Observable<BaseEntity<AppInfo>> getAppInfo();

}
