/*
 * Declares the app's server calls as a Retrofit interface, with each method mapped to a path
 * relative to the adapter's endpoint. Every method returns void and hands its outcome to its last
 * parameter, a Callback that receives the converted body on success or the error on failure, so
 * calls run asynchronously. Most reads send the same three query values: AppId, userId and
 * deviceId. Methods taking a QueryMap send whatever keys their caller puts in the map. Query names
 * are sent exactly as written, so differences in case such as AppId against appId, or userId
 * against UserId, reach the server unchanged.
 */
package Retrofit;

import Model.AlbumsList;
import Model.ArtistsList;
import Model.Bill;
import Model.Configuration;
import Model.EventsList;
import Model.Countries_List;
import Model.FeedBack_Catogries_List;
import Model.Feedback;
import Model.Feedlist;
import Model.Gallary_list;
import Model.GetAppActivations;
import Model.HomeContent;
import Model.OnlineUsers;
import Model.PlaylistEntity;
import Model.SendData;
import Model.Tracks;

import SelraNor.OperatorsList;

import DravaNia.MenuAPI;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedInput;

public interface Retrofit_API {


    @GET("/GetAppConfiguration")
    public void GetAppConfiguration(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<Configuration> cb);

    @GET("/GetAppSections")
    public void GetAppSections(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<MenuAPI> cb);

    @GET("/GetHomeContent")
    public void GetHomeContent(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<HomeContent> cb);

    @GET("/GetAppGallery")
    public void GetGallries(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<Gallary_list> cb);

    @GET("/GetFeeds")
    public void GetFeeds(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<Feedlist> cb);

    @GET("/GetAlbums")
    public void GetAlbums(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<AlbumsList> cb);

    @GET("/GetArtists")
    public void GetArtists(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<ArtistsList> cb);

    @GET("/GetCountries")
    public void GetCountriesContent(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<Countries_List> cb);

    @GET("/GetFeedbackCategories")
    public void GetFeedbackCatogries(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<FeedBack_Catogries_List> cb);

    /**
     * Callback<Response> receives the raw HTTP response without running the body through the
     * converter, so the caller reads the body itself.
     */
    @GET("/Bookartist")
    public void bookArtist(@QueryMap Map<String, String> UserInfo, Callback<Response> cb);

    /**
     * FormUrlEncoded makes each Field a name=value pair in a form-encoded request body instead of
     * the query string.
     */
    @FormUrlEncoded
    @POST("/SubmitFeedback")
    public void sendFeedback2(@Field("AppId") String appId, @Field("subject") String subject, @Field("body") String body,
                              @Field("userId") String userId, Callback<Response> cb);


    /**
     * The TypedInput body is sent as is, with its own mime type and length, while the reply is
     * converted to a String.
     */
    @POST("/UploadContent")
    public void upload(@Body TypedInput params, Callback<String> serverResponseCallback);

    /**
     * Each map entry becomes one query parameter, so the caller alone decides which keys are sent.
     */
    @GET("/AddUser")
    public void getAddUser(@QueryMap Map<String, String> options, Callback<Response> cb);

    @GET("/GetPlayLists")
    public void getPlaylists(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<PlaylistEntity> cb);

    /**
     * Sends the playlist title with AppId, UserId and deviceId to CreateUserPlayList and returns
     * the raw response.
     */
    @GET("/CreateUserPlayList")
    public void getPlaylistUID(@Query("AppId") int AppId, @Query("UserId") String UserId, @Query("playlisttitle") String playlisttitle, @Query("deviceId") String deviceId, Callback<Response> cb);

    @GET("/GetTracks")
    public void GetTracks(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<Tracks> cb);

    /**
     * Takes only the app id, unlike most calls here, which also send user and device ids.
     */
    @GET("/GetOperators")
    public void GetOperators(@Query("AppId") int appId, Callback<OperatorsList> cb);

    /**
     * The Feedback object is converted into the request body by the adapter's converter.
     */
    @POST("/SubmitSubsFeedback")
    public void sendFeedback(@Body Feedback options, Callback<Response> cb);

    @GET("/SubscribeUser")
    public void SubscribeUser(@QueryMap Map<String, String> queryOptions, Callback<Bill> cb);

    @GET("/UnSubUser")
    public void UnSubUser(@QueryMap Map<String, String> queryOptions, Callback<Response> cb);

    /**
     * Both ids are sent as strings under the lower-case names appId and countryId.
     */
    @GET("/GetAppActivations")
    public void GetAppActivations(@Query("appId") String Appid, @Query("countryId") String countryID, Callback<GetAppActivations> cb);

    /**
     * Every argument becomes a query parameter, so the message text and image URL travel in the
     * URL and are URL-encoded by Retrofit.
     */
    @GET("/SendGroupMsg")
    public void SendGroupMsg(@Query("AppId") int AppId, @Query("UserId") String userId, @Query("deviceId") String deviceId, @Query("UType") String UType, @Query("img_URL") String img_URL, @Query("UserName") String UserName, @Query("Msg") String Msg, @Query("TopicName") String TopicName, Callback<Response> cb);

    @GET("/AddToken")
    public void AddToken(@QueryMap Map<String, String> queryOptions, Callback<Response> cb);

    @GET("/SubUser")
    public void SubUser(@QueryMap Map<String, String> queryOptions, Callback<Response> cb);

    @GET("/VerifyUser")
    public void VerifyUser(@Query("subId") String subId, @Query("pin") String pin, Callback<Bill> cb);

    @GET("/CheckUserSub")
    public void CheckUserSub(@Query("SubscriptionId") String SubscriptionId, Callback<Bill> cb);

    /**
     * Posts the SendData object as the converted request body to the SyncData path.
     */
    @POST("/SyncData")
    public void AsyncData(@Body SendData sendData, Callback<Response> cb);

    @GET("/SendReferral")
    public void SendReferral(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, @Query("Id") String ID, Callback<Response> cb);

    @GET("/GetOnlineUsers")
    public void GetOnlineUsers(@Query("appId") int Appid, @Query("userId") String userId, @Query("deviceId") String deviceId, @Query("topic") String topic, Callback<OnlineUsers> cb);

    @GET("/GetEvents")
    public void GetEvents(@Query("AppId") int AppId, @Query("userId") String userId, @Query("deviceId") String deviceId, Callback<EventsList> cb);

    /**
     * Returns the raw response, so any count has to be read from the body by the caller.
     */
    @GET("/GetOnlineCount")
    public void GetOnlineCount(@Query("appId") int Appid, @Query("userId") String userId, @Query("deviceId") String deviceId, @Query("topic") String topic, Callback<Response> cb);



}
