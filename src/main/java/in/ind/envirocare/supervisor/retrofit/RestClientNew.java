/*
 * Returns the shared RestClient proxy; the Context argument is accepted but not used.
 */
package in.ind.envirocare.supervisor.retrofit;

import android.content.Context;

public class RestClientNew {

    public static GitApiInterface getClient(Context context) {
        return RestClient.getClient();
    }
}
