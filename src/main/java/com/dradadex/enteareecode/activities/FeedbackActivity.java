package com.dradadex.enteareecode.activities;

import com.dradadex.enteareecode.models.ResponseModel;
import com.dradadex.enteareecode.network.Factory;

import retrofit2.Call;

/**
 * The advertise form, sent as an opinion. ButterKnife binds it through AdvertHereActivity's
 * binding.
 */
public class FeedbackActivity extends AdvertHereActivity {

    @Override
    Call<ResponseModel> send(String title, String contact, String description) {
        return Factory.getInstance(this).newOpinion(title, contact, description);
    }
}
