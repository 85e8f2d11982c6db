/*
 * Displays a collector's or supervisor's profile from a bundle of arguments and lets the user
 * place a call to a supervisor. onCreateView first hides the phone, date of birth, address and
 * call button, then reveals each one only when the bundle carries the matching value or type; the
 * photo is fetched with Picasso. The phone read there is kept in a field so that onCall can dial
 * it later. Calling needs the CALL_PHONE permission: onCall requests it with code 123 when it is
 * missing, and onRequestPermissionsResult calls onCall again once that code comes back granted.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

/**
 * Shows the details of a collector or supervisor passed in the fragment arguments.
 * Use the {@link CollectorDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CollectorDetailsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1, urlImage = "";
    private String mParam2;
    private TextView tvWasteDetailAddress, tvWasteDetailDob, tvCollectorName, tvCollectorPost, tvCollectDetailsVerify, tvCollectorPhone;
    private HomeActivity activity;
    private ImageView imgColectorImage;
    /**
     * Holds the number taken from the arguments. onCall dials whatever is here, which is empty if
     * no bundle was supplied.
     */
    private String Phone = "";
    private Button btCallNow;

    public CollectorDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with the given arguments.
     *
     * @param param Fragment arguments, may be null.
     * @return A new instance of fragment CollectorDetailsFragment.
     */
    public static CollectorDetailsFragment newInstance(Bundle param) {
        // A null bundle leaves the fragment without arguments, so onCreateView skips filling every
        // field.
        CollectorDetailsFragment fragment = new CollectorDetailsFragment();
        if (param != null) {
            fragment.setArguments(param);
        }

        return fragment;
    }


    public static CollectorDetailsFragment newInstance(String param1, String param2) {
        CollectorDetailsFragment fragment = new CollectorDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the listener held by the base class, so attaching to anything other than a
        // HomeActivity throws ClassCastException here. The reference is used later for colour
        // lookups.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

       @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collector_details, container, false);

           tvCollectorName = view.findViewById(R.id.tvCollectorName);
           tvCollectorPost = view.findViewById(R.id.tvCollectorPost);
           tvCollectDetailsVerify = view.findViewById(R.id.tvCollectDetailsVerify);
           imgColectorImage = view.findViewById(R.id.imgColectorImage);

           tvCollectorPhone = view.findViewById(R.id.tvCollectorPhone);
           tvWasteDetailDob = view.findViewById(R.id.tvWasteDetailDob);
           tvWasteDetailAddress = view.findViewById(R.id.tvWasteDetailAddress);
           // Phone, call button, address and date of birth start hidden, and each is shown below
           // only when its data is present. The call button is INVISIBLE rather than GONE, so it
           // keeps its space in the layout.
           tvCollectorPhone.setVisibility(View.GONE);
           btCallNow = view.findViewById(R.id.btCallNow);
           btCallNow.setVisibility(View.INVISIBLE);
           tvWasteDetailAddress.setVisibility(View.GONE);
           tvWasteDetailDob.setVisibility(View.GONE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Concatenating with an empty string turns a missing value into the text null instead
            // of throwing.
            tvCollectorName.setText(""+bundle.get("name"));
            Phone = bundle.getString("phone", "");
            String type = ""+bundle.get("type");
            // The phone line shows only for the Supervior type, compared ignoring case, and only
            // with a non-empty number. For example, type supervior with phone 123 gives Phone :
            // 123.
            if (!Phone.equalsIgnoreCase("")&&Phone!=null&& type.equalsIgnoreCase("Supervior")){
                tvCollectorPhone.setVisibility(View.VISIBLE);
                tvCollectorPhone.setText("Phone : " + Phone);
            }
            urlImage = ""+bundle.get("urlImage");
            Log.e("applog1","="+urlImage);
            // Picasso shows the collector drawable while loading and when the URL fails, and crops
            // the result to fill the view.
            Picasso.with(getActivity())
                    .load(urlImage).fit().centerCrop()
                    .placeholder(R.drawable.collector_image)
                    .error(R.drawable.collector_image).into(imgColectorImage);
            // Only the two known types set the designation. Any other type keeps the layout's
            // default text, and the call button stays invisible.
            if (type.equalsIgnoreCase("Supervior")){
                tvCollectorPost.setText("Designation : " + type);
                btCallNow.setVisibility(View.VISIBLE);
            }
            if (type.equalsIgnoreCase("Waste Collector")){
                tvCollectorPost.setText("Designation : " + type);
                btCallNow.setVisibility(View.INVISIBLE);
            }
            String isVerify = ""+bundle.get("isVerify");
            // Any value other than yes, ignoring case, is shown as not verified in red. This
            // includes a missing value, which becomes the text null.
            if (isVerify.equalsIgnoreCase("Yes")){
                tvCollectDetailsVerify.setText("Police Verified");
                tvCollectDetailsVerify.setTextColor(activity.getResources().getColor(R.color.colorGreen_dark));
            }else {
                tvCollectDetailsVerify.setText("Not Verified");
                tvCollectDetailsVerify.setTextColor(activity.getResources().getColor(R.color.rederrormain));
            }
           // dob address
            String Dob = bundle.getString("dob", "");
            String Address = bundle.getString("address", "");
            // Date of birth and address each appear only when present and non-empty.
            if (!Dob.equalsIgnoreCase("")&&Dob!=null){
               tvWasteDetailDob.setVisibility(View.VISIBLE);
                tvWasteDetailDob.setText("Date Of Birth : " + Dob);
            }
            if (!Address.equalsIgnoreCase("")&&Address!=null){
                tvWasteDetailAddress.setVisibility(View.VISIBLE);
                tvWasteDetailAddress.setText("Address : " + Address);
            }

        }

        btCallNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCall();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {

    }
    public void onCall(){
        // Without the permission, the request is made and no call is placed now. The call happens
        // only after a grant arrives in onRequestPermissionsResult.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 123);
        } else {
            // ACTION_CALL dials directly without a confirmation screen, which is why the
            // permission is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL)
                    .setData(Uri.parse("tel:" + Phone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 123 is handled. A grant retries onCall, while a denial or an empty result is
        // just logged.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCall();
            } else {
                Log.d("TAG", "Call Permission Not Granted");
            }
        }
    }

}
