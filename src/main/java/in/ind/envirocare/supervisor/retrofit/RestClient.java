/*
 * Builds one Retrofit client with a Gson converter the first time it is asked for, and then hands
 * the same GitApiInterface proxy to every later caller, so all endpoints share one base address
 * and converter.
 */
package in.ind.envirocare.supervisor.retrofit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RestClient {

    /**
     * Endpoint paths declared in GitApiInterface are resolved against this base.
     */
    private static final String BASE_URL = "http://api.example/secure/apis/Supervisor_api/";
    private static GitApiInterface gitApiInterface;

    public static GitApiInterface getClient() {
        // Created only on the first call; later calls return the cached proxy.
        if (gitApiInterface == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            gitApiInterface = retrofit.create(GitApiInterface.class);
        }
        return gitApiInterface;
    }
}
