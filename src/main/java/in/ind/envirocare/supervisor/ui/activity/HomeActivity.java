/*
 * Main screen for users whose stored type is not "rwa". It builds a navigation drawer from
 * parallel name and icon arrays, requests the user's details for the drawer header, and shows the
 * home fragment. Drawer taps are matched by their displayed text and routed to the fragment
 * manager, the share action or the logout prompt, and the drawer then closes. The details reply is
 * saved to PrefManager first and then read back into the header views.
 */
package in.ind.envirocare.supervisor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperDetails.SuperDetails;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.core.interfaces.OnMenuDrawerClickListener;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;

import java.util.ArrayList;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HomeActivity extends BaseActivity implements OnMenuDrawerClickListener {

    private TextView tvDrawerUserName;
    private TextView tvDrawerPhone;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer_rwa);
        // Must exist before getSuperDetail, which reads the token and id from it.
        prefManager = new PrefManager(this);
        ArrayList<ItemMenu> items = prepareNavigationDrawerItems();
        getActionBarManager().initNavigationDrawer(items, this);
        // Header views are looked up before the request starts, so the callback can write to them.
        tvDrawerPhone = findViewById(R.id.tvDrawerPhone);
        tvDrawerUserName = findViewById(R.id.tvDrawerUserName);
        // The request is asynchronous, so the home fragment appears without waiting for the
        // details.
        getSuperDetail();
        getMyFragmentManager().showHomeFragment(null);
    }

    private ArrayList<ItemMenu> prepareNavigationDrawerItems() {
        // names and icons are parallel arrays: entry i of one pairs with entry i of the other, so
        // both need the same length and order. The loop runs over names.length, so nine entries
        // produce nine rows.
        int[] names = {R.string.home, R.string.my_complaints, R.string.payment_history, R.string.about_us,
                R.string.help_support, R.string.share, R.string.privacy_policy, R.string.terms_conditions, R.string.logout};
        int[] icons = {R.drawable.ic_home, R.drawable.ic_complaint, R.drawable.ic_history, R.drawable.ic_info,
                R.drawable.ic_headset, R.drawable.ic_r_share, R.drawable.ic_privacy_policy, R.drawable.ic_terms, R.drawable.ic_logout};
        ArrayList<ItemMenu> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ItemMenu item = new ItemMenu();
            // Zero-based index in drawer order; for example logout gets position 8.
            item.setPosition(i);
            item.setMenuItemName(getString(names[i]));
            item.setResItemMenu(icons[i]);
            items.add(item);
        }
        return items;
    }

    @Override
    public void onDrawerItemClicked(ItemMenu itemMenu) {
        // Matching is by display text, so every label must differ from the others; a name that
        // matches none does nothing but still closes the drawer.
        String itemResName = itemMenu.getMenuItemName();
        if (itemResName.equals(getString(R.string.home))) {
            getMyFragmentManager().showHomeFragment(null);
        } else if (itemResName.equals(getString(R.string.my_complaints))) {
            getMyFragmentManager().showMyComplaintsFragment(null);
        } else if (itemResName.equals(getString(R.string.payment_history))) {
            getMyFragmentManager().showHistoryAddPaymentFragment(null);
        } else if (itemResName.equals(getString(R.string.about_us))) {
            getMyFragmentManager().showAboutUsFragment(null);
        } else if (itemResName.equals(getString(R.string.help_support))) {
            getMyFragmentManager().showHelpSupportFragment(null);
        } else if (itemResName.equals(getString(R.string.share))) {
            // Sharing leaves the current fragment in place.
            shareApp();
        } else if (itemResName.equals(getString(R.string.privacy_policy))) {
            getMyFragmentManager().showPrivacyPolicyFragment(null);
        } else if (itemResName.equals(getString(R.string.terms_conditions))) {
            getMyFragmentManager().showTermConditionFragment(null);
        } else if (itemResName.equals(getString(R.string.logout))) {
            alertLogout();
        }
        // Runs for every item, logout included, right after the action is started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
    }

    @Override
    public void onFragmentInteraction(Intent intent) {

    }

    private void getSuperDetail() {
        GitApiInterface gitApiInterface = RestClientNew.getClient(this);
        // Concatenating with "" sends the text "null" when a value has not been stored.
        Call<SuperDetails> call = gitApiInterface.currentSuperDetails("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<SuperDetails>() {
            @Override
            public void onResponse(Response<SuperDetails> response, Retrofit retrofit) {
                // Logs the parsed body as JSON; a null body is logged as null.
                Log.e("AppLog", new Gson().toJson(response.body()));
                // Any exception from a missing body or missing data is caught and only logged,
                // which leaves the header as it was.
                try {
                    if (!response.body().getError()) {
                        // Name and phone are saved to prefs first, and the header is then filled
                        // from prefs rather than from the reply.
                        prefManager.setUserName("" + response.body().getData().getName());
                        prefManager.saveUserMobile("" + response.body().getData().getPhone());
                        tvDrawerUserName.setText("" + prefManager.getUserName());
                        tvDrawerPhone.setText("" + prefManager.getUserMobile());
                    }
                } catch (Exception e) {
                    Log.e("AppLog", ">" + e.toString());
                }
            }

            // On failure the header keeps whatever the layout showed.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
