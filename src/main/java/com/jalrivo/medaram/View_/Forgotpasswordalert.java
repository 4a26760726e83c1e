/*
 * Shows a full-screen, title-less dialog where the user types a new password twice and sends it to
 * a reset endpoint. onCreateDialog builds the view, creates the StoreData and Retrofit ApiRequest
 * that resetPassword later reads, and wires the submit and close buttons. Submitting checks that
 * both fields match and that a connection exists before calling resetPassword. resetPassword posts
 * the mobile number, organization id, OTP and both passwords, then reports the outcome with a
 * toast. The static setButtonTint colours the submit button.
 */
package com.jalrivo.medaram.View_;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Forgotpasswordalert extends DialogFragment {
    EditText newpass, confom_pass;
    ApiRequest apiRequest;
    ProgressDialog dialogp;
    Activity activity;
    StoreData storeData;
    Dialog dialog1,dialog;
    RelativeLayout rootlayout;
    /**
     * Read by resetPassword as the mobile and otp values of the request.
     */
    String mobile_no,otp;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_custom);
        storeData=new StoreData(getActivity());

        newpass=dialog.findViewById(R.id.newpass);
        newpass.setHint(getResources().getString(R.string.input_new_pwd));
        TextView titleText = dialog.findViewById(R.id.title);

        confom_pass=dialog.findViewById(R.id.conformpass);
        confom_pass.setHint(getResources().getString(R.string.input_new_conf_pwd));
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        Button posButton = dialog.findViewById(R.id.positive_button);
        setButtonTint(posButton, ColorStateList.valueOf(getResources().getColor(R.color.toolbar_title_color)));
        activity = getActivity();

        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button positiveButton = dialog.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           String str1=newpass.getText().toString();
           String str2=confom_pass.getText().toString();
           // This is plain string equality, so two empty fields count as a match and still go on
           // to the request.
           if(str1.equals(str2)){
               if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                   // Both arguments are equal at this point, so the server receives the same
                   // string as password and confirm_password.
                   resetPassword(newpass.getText().toString(), confom_pass.getText().toString());
               } else {
                   // When offline nothing is sent, and a red snackbar is anchored on the layout's
                   // ho view instead.
                   rootlayout = dialog.findViewById(R.id.ho);
                   Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
                   TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                   textView.setTextColor(Color.RED);
                   snackbar.show();
               }

           }else{
               Toast.makeText(getActivity(),"Password doesn't match",Toast.LENGTH_LONG).show();
           }
            }
        });

        View clesbtn = dialog.findViewById(R.id.close_button);
        clesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        return dialog;
    }

    /**
     * The map keys are the form field names the endpoint reads. enqueue returns at once, and the
     * result arrives later in one of the two callbacks below.
     */
    public void resetPassword(String newpassword, String confirm_pass){
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile_no);
        map.put("organization_id", storeData.getOrganizaion_id());
        map.put("otp", otp);
        map.put("password", newpassword);
        map.put("confirm_password", confirm_pass);
        Call<JsonObject> call =apiRequest.ResetPassword(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An HTTP error status is dropped without any message, and the dialog stays open.
                if(!response.isSuccessful()){
                    return;
                }
                // A successful response with a body only shows a toast, and nothing here dismisses
                // the dialog.
                if(response.body()!=null){
                    Toast.makeText(getContext(), "Your Password has changed. Login now "
                            , Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on a network or conversion failure rather than on an HTTP error status.
                Toast.makeText(getContext(), "Please try again Later"
                        , Toast.LENGTH_SHORT).show();
            }
        });
}

    /**
     * Only on API 21 exactly, and only for an AppCompatButton, is the support tint list set on the
     * button itself. Every other case, including a plain Button on API 21, goes through
     * ViewCompat.
     */
    public static void setButtonTint(Button button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }

    }

}
