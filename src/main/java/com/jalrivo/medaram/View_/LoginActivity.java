/*
 * Stores the organization id on every start, since sign-in sends it. A stored login flag of "1"
 * skips the layout entirely. Otherwise the button validates both fields and calls signIn. Its
 * callback either shows an error, or copies the reply into StoreData, sets the flag and replaces
 * this screen with the main one.
 */
package com.jalrivo.medaram.View_;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;
import com.jalrivo.medaram.Response.LoginResponse;
import com.jalrivo.medaram.Retrofit.ApiRequest;
import com.jalrivo.medaram.Retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs in with mobile number and password and keeps the session in StoreData. A
 * stored login goes straight to the main screen.
 */
public class LoginActivity extends AppCompatActivity {
    EditText mobile, password;
    StoreData storeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeData = new StoreData(this);
        // Written before the login check so a returning user also has it; signIn reads it back
        // from StoreData.
        storeData.setOrganizaion_id(getString(R.string.organization_id));
        // Compared without regard to case against "1", the value signIn stores after a successful
        // reply.
        if (storeData.getUserLogin().equalsIgnoreCase("1")) {
            startActivity(new Intent(this, MainLandingActivity.class));
            finish();
            // Returns before setContentView, so no layout or listeners are built for a screen that
            // is closing.
            return;
        }
        setContentView(R.layout.login);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        Button login = findViewById(R.id.login);
        TextView forgot = findViewById(R.id.forgot);

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is trimmed but the password is sent as typed, so spaces in it
                // count.
                if (mobile.getText().toString().trim().isEmpty() || password.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter mobile number and password", Toast.LENGTH_SHORT).show();
                } else {
                    signIn(mobile.getText().toString().trim(), password.getText().toString());
                }
            }
        });
    }

    /**
     * Retrofit runs the call in the background and delivers the callback on the main thread, so
     * the toasts and activity changes below are allowed there.
     */
    private void signIn(final String mobile_no, String pass) {
        ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
        apiRequest.getLoggedResponse(mobile_no, pass, storeData.getOrganizaion_id()).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse login = response.body();
                // An HTTP error, an empty body and a reply without a token all show the same
                // message, and nothing is stored.
                if (!response.isSuccessful() || login == null || login.getToken() == null) {
                    Toast.makeText(LoginActivity.this, "Invalid mobile number or password", Toast.LENGTH_SHORT).show();
                    return;
                }
                storeData.setUserToken(login.getToken());
                storeData.setRole(login.getRole());
                storeData.setRolename(login.getRoleName());
                storeData.setUserName(login.getName());
                storeData.setUser_mobile(login.getMobile());
                // Keeps the trimmed number the user typed, alongside the mobile number the server
                // returned.
                storeData.setLoggedin_mobilenum(mobile_no);
                storeData.setDepartment_id(login.getDepartmentId());
                storeData.setDepartment_name(login.getDepartmentName());
                storeData.setSector_id(login.getSectorId());
                storeData.setSector_name(login.getSectorName());
                // Set after the other values, so a later start that sees the flag also finds the
                // token and user details.
                storeData.setUserLogin("1");
                startActivity(new Intent(LoginActivity.this, MainLandingActivity.class));
                // finish removes this screen, so Back from the main screen does not return to the
                // login form.
                finish();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or parsing failures arrive here; replies the server rejects go through
                // onResponse instead.
                Toast.makeText(LoginActivity.this, "Please try again Later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
