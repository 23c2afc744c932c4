/*
 * Sends one chat group message through a Retrofit REST client and reports whether the call
 * succeeded. sendgroupmessage builds the adapter with a direct executor, reads the stored device
 * id and passes everything to Retrofit_API.SendGroupMsg. The callback sets the static result flag
 * that the method then returns.
 */
package chat;

import Retrofit.Retrofit_API;

import Utils.Constant;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Executor;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class APIManager {
    public static boolean result;

    public APIManager(Context context) {
    }


    public static boolean sendgroupmessage(String userId, final String userName, String groupId, String message,
                                           String deviceId, String messageType, String uType, String imageUrl, final Context context) {


        // The send and its callback run on the caller's thread, so the result returned is this send's.
        Executor direct = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
                "https://api.chatservice.example/service.asmx").setExecutors(direct, direct).build();

        Retrofit_API api = restAdapter.create(Retrofit_API.class);

        SharedPreferences myPrefs = context.getSharedPreferences("DeviceId",
                Context.MODE_PRIVATE);


        // A missing device id is sent as "0", and underscores in the user name are sent as spaces.
        api.SendGroupMsg(Constant.APP_ID, userId, myPrefs.getString("deviceid", "0"), uType, imageUrl, userName.replace("_", " "), message, groupId, new Callback<Response>() {
            @Override
            public void success(Response reply, Response response) {

                // Set before the body is read, so any reply counts as success even if reading it
                // fails.
                result = true;

                String recData = "";
                BufferedReader reader = null;
                try {
                    // Only the first line of the body is read; an IOException leaves recData
                    // empty.
                    reader = new BufferedReader(new InputStreamReader(reply.getBody().in()));

                    recData = reader.readLine();
                } catch (IOException ex) {

                    ex.printStackTrace();
                }

                if (recData != null) {
                    recData = recData.replace("{\"d\":null}", "");
                }


            }

            @Override
            public void failure(RetrofitError error) {
                result = false;
                error.printStackTrace();

            }


        });

        // result is static and shared by every call; the value returned is the one written last by
        // success or failure.
        return result;
    }


}
