/*
 * Retrofit service interface for the app's server endpoints; each method returns a Call that sends
 * nothing until it is executed or enqueued. Paths are relative and resolve against the base URL of
 * the Retrofit instance that builds the implementation. Most endpoints POST form-encoded fields,
 * two fetch with GET, and two submissions also have multipart twins that add a file part. Response
 * bodies are turned into the model classes by whichever converter that Retrofit instance is
 * configured with.
 */
package com.dradadex.enteareecode.network;

import com.dradadex.enteareecode.models.BloodDonorModel;
import com.dradadex.enteareecode.models.BusTimeModel;
import com.dradadex.enteareecode.models.ContactModel;
import com.dradadex.enteareecode.models.EnteNaduModel;
import com.dradadex.enteareecode.models.HomeDataModel;
import com.dradadex.enteareecode.models.MenuItemModel;
import com.dradadex.enteareecode.models.NewsModel;
import com.dradadex.enteareecode.models.PlaceModel;
import com.dradadex.enteareecode.models.ResponseModel;
import com.dradadex.enteareecode.models.SingleNewsModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {
    /**
     * Form-encoded variant for submissions without a file; it hits the same path with the same
     * field keys as the multipart method below.
     */
    @POST("addMyNumberToCategory")
    @FormUrlEncoded
    Call<ResponseModel> addMyNumberToCategoryNoAttach(@Field("category_id") int catId,
                                    @Field("name") String name,
                                    @Field("phone") String phone);

    @Multipart
    @POST("addMyNumberToCategory")
    Call<ResponseModel> addMyNumberToCategory(
            @Part("category_id") RequestBody catId,
            @Part("name") RequestBody name,
            @Part("phone") RequestBody phone,
            @Part MultipartBody.Part attachment);

    /**
     * Takes no parameters; the body holds the slider list and one news string.
     */
    @GET("getHomeData")
    Call<HomeDataModel> getHomeData();

    /**
     * The key here is camelCase categoryId, while the add endpoints send category_id.
     */
    @POST("getContacts")
    @FormUrlEncoded
    Call<ArrayList<ContactModel>> getContacts(@Field("categoryId") int catId);

    @POST("getBusPlaces")
    @FormUrlEncoded
    Call<ArrayList<PlaceModel>> getBusPlaces(@Field("placeId") int placeId);

    /**
     * Both ids are plain ints, so swapping the arguments still compiles but asks for the reverse
     * route.
     */
    @POST("getBusTime")
    @FormUrlEncoded
    Call<ArrayList<BusTimeModel>> getBusTime(@Field("fromId") int fromId,
                                             @Field("toId") int toId);

    /**
     * The blood group goes out as free text; nothing here limits its format.
     */
    @POST("getBloodBankData")
    @FormUrlEncoded
    Call<ArrayList<BloodDonorModel>> getBloodBankData(@Field("bloodGroup") String bloodGroup);

    /**
     * The parameter named location is sent under the key address, matching the multipart variant.
     */
    @POST("addMyBloodGroup")
    @FormUrlEncoded
    Call<ResponseModel> addMyBloodGroupNoAttach(
            @Field("name") String name,
            @Field("place") String place,
            @Field("phone") String phone,
            @Field("phone2") String phone2,
            @Field("address") String location,
            @Field("blood_group") String bloodGroup
    );

    /**
     * Same keys and order as the form-encoded variant; the unnamed attachment part must carry its
     * own name, as in addMyNumberToCategory.
     */
    @Multipart
    @POST("addMyBloodGroup")
    Call<ResponseModel> addMyBloodGroup(
            @Part("name") RequestBody name,
            @Part("place") RequestBody place,
            @Part("phone") RequestBody phone,
            @Part("phone2") RequestBody phone2,
            @Part("address") RequestBody location,
            @Part("blood_group") RequestBody bloodGroup,
            @Part MultipartBody.Part attachment
    );

    /**
     * Returns a list of NewsModel, while the single lookup getNewsById returns SingleNewsModel.
     */
    @POST("getNewsUpdates")
    @FormUrlEncoded
    Call<ArrayList<NewsModel>> getNewsUpdates(@Field("lastNewsId") int lastNewsId);

    /**
     * Same three keys as newAdvertiseWithUs; only the path differs, so the two calls are easy to
     * swap by mistake.
     */
    @POST("newOpinion")
    @FormUrlEncoded
    Call<ResponseModel> newOpinion(
            @Field("title") String title,
            @Field("contact") String contact,
            @Field("description") String description);

    @POST("newAdvertiseWithUs")
    @FormUrlEncoded
    Call<ResponseModel> newAdvertiseWithUs(
            @Field("title") String title,
            @Field("contact") String contact,
            @Field("description") String description);

    /**
     * Returns one object rather than a list.
     */
    @POST("getNewsById")
    @FormUrlEncoded
    Call<SingleNewsModel> getNewsById(@Field("newsId") int newsId);

    /**
     * Returns MenuItemModel entries, whose getType is always 2, so a list built only from this
     * call holds no headers.
     */
    @POST("manageItems")
    @FormUrlEncoded
    Call<ArrayList<MenuItemModel>> manageItems(@Field("itemId") int itemId);

    @GET("getEnteNadList")
    Call<ArrayList<EnteNaduModel>> getEnteNadList();

    /**
     * Looks up one entry by id, sent as the form field enteNadId.
     */
    @POST("getEnteNadById")
    @FormUrlEncoded
    Call<EnteNaduModel> getEnteNadById(@Field("enteNadId") int enteNadId);
}
