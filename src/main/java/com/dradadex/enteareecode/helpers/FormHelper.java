package com.dradadex.enteareecode.helpers;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Toast;

import com.dradadex.enteareecode.models.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the app's forms share: required fields, and closing the form on the server's answer.
 */
public class FormHelper {

    /**
     * Marks each empty field; true when none is empty.
     */
    public static boolean filled(EditText... fields) {
        boolean filled = true;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Required");
                filled = false;
            }
        }
        return filled;
    }

    /**
     * Shows the server's message and closes the form; a failed or refused send keeps it open.
     */
    public static Callback<ResponseModel> closeOnAnswer(final Activity form) {
        return new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(form, response.body().message, Toast.LENGTH_LONG).show();
                    form.finish();
                } else {
                    Toast.makeText(form, "Not sent, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                Toast.makeText(form, "Not sent, please try again", Toast.LENGTH_LONG).show();
            }
        };
    }
}
