/*
 * Reuses the whole payment screen of PaymentAddFragment and swaps only its two network calls:
 * submit goes to the RWA payment endpoint and reject to the RWA rejection endpoint. Both receive
 * the same token, id and request id arguments as the base class. The base onClick picks which hook
 * to call, so layout, progress dialog and result handling stay shared.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.os.Bundle;

import in.ind.envirocare.supervisor.SuperModel.RequestReject.RequestReject;
import in.ind.envirocare.supervisor.SuperModel.SupervisorPaymentSubmit.SupervisorPaymentSubmit;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentAddFragment;

import retrofit.Call;

public class RwaAddPaymentFragment extends PaymentAddFragment {

    public static RwaAddPaymentFragment newInstance(Bundle bundle) {
        RwaAddPaymentFragment fragment = new RwaAddPaymentFragment();
        // Without a bundle no arguments are set, and the base onCreateView then skips filling in
        // the request details.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected Call<SupervisorPaymentSubmit> submit(GitApiInterface gitApiInterface, String token, String id, String requestId) {
        return gitApiInterface.rwa_payment_submit(token, id, requestId);
    }

    @Override
    protected Call<RequestReject> reject(GitApiInterface gitApiInterface, String token, String id, String requestId) {
        return gitApiInterface.request_reject_by_rwa(token, id, requestId);
    }
}
