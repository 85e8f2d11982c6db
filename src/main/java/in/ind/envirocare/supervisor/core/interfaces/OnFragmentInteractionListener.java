/*
 * Single-method callback that receives an Android Intent describing a fragment interaction.
 */
package in.ind.envirocare.supervisor.core.interfaces;

import android.content.Intent;

public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Intent action);
}
