/*
 * Builds the home screen fragment, whose tiles and header lines depend on the logged-in user's
 * role code held in StoreData. onCreateView inflates the layout and fills in the user name and
 * role-specific header text. It then hides the tiles that role does not get, styles the icon
 * labels with a font from assets, and wires each tile to open its activity. Every tile except the
 * sector map checks connectivity first and, when offline, calls nointernet, which relies on the
 * rootlayout field set in onCreateView. onViewCreated then sets the host activity's title.
 */
package com.jalrivo.medaram.View_;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.jalrivo.medaram.Model.StoreData;
import com.jalrivo.medaram.R;

public class HomeActivity extends Fragment {
    StoreData storeData;
    /**
     * rootlayout is kept as a field because nointernet anchors its snackbar on it after
     * onCreateView has returned.
     */
    LinearLayout deplay, sect_lay,rootlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.homeactivity, container, false);
        storeData=new StoreData(getActivity());
        LinearLayout myWorker = rootView.findViewById(R.id.myworker);
        LinearLayout inspection = rootView.findViewById(R.id.inspection);
        LinearLayout notification = rootView.findViewById(R.id.notification);
        LinearLayout issue = rootView.findViewById(R.id.issue);
        LinearLayout report = rootView.findViewById(R.id.report);
        Button sectormap = rootView.findViewById(R.id.sector_map);
        deplay = rootView.findViewById(R.id.deplay);
        sect_lay = rootView.findViewById(R.id.sect_lay);
        rootlayout = rootView.findViewById(R.id.ho);

        TextView head=rootView.findViewById(R.id.head);

        TextView symbol1 = rootView.findViewById(R.id.symbol1);
        TextView symbol2 = rootView.findViewById(R.id.symbol2);
        TextView symbol3 = rootView.findViewById(R.id.symbol3);
        TextView symbol4 = rootView.findViewById(R.id.symbol4);
        TextView symbol5 = rootView.findViewById(R.id.symbol5);
        TextView name=rootView.findViewById(R.id.name);
        TextView dep_name=rootView.findViewById(R.id.dep_name);
        TextView secthead=rootView.findViewById(R.id.secthead);
        TextView departhead=rootView.findViewById(R.id.departhead);
        TextView sector=rootView.findViewById(R.id.sector);
        name.setText(storeData.getUserName());
        // Role codes are compared as strings. The six checks are separate ifs, but a role string
        // can equal only one code, so at most one branch runs. A code outside 2, 3, 4, 5, 6 and 10
        // leaves every view as the layout declares it. getRole must not return null, since
        // equalsIgnoreCase is called on its result.
        if (storeData.getRole().equalsIgnoreCase("2")) {
            // Role 2 shows the sector row and hides the department label, the department layout
            // and the worker tile.
            departhead.setVisibility(View.GONE);
            head.setText("Logged in as "+storeData.getRolename());
            secthead.setText("Sector ");
            sector.setText(storeData.getSector_name());
            myWorker.setVisibility(View.GONE);
            deplay.setVisibility(View.GONE);
        }
        // Role 3 shows the department name, hides the whole sector row, and removes both the
        // worker and inspection tiles.
        if (storeData.getRole().equalsIgnoreCase("3")) {
            head.setText("Logged in as "+storeData.getRolename());
            departhead.setText("Dept ");
            dep_name.setText(storeData.getDepartment_name());
            secthead.setVisibility(View.GONE);
            sect_lay.setVisibility(View.GONE);
            myWorker.setVisibility(View.GONE);
            inspection.setVisibility(View.GONE);
        }

        // Role 4 sets the department label text but still hides the deplay layout, shows the
        // sector, and removes the worker and report tiles.
        if (storeData.getRole().equalsIgnoreCase("4")) {
            departhead.setText("Dept ");

            head.setText("Logged in as "+storeData.getRolename());
            secthead.setText("Sector ");
            sector.setText(storeData.getSector_name());
            myWorker.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            deplay.setVisibility(View.GONE);
        }
        // Role 10 reuses the department row to show the logged-in mobile number and hides the
        // sector layout.
        if (storeData.getRole().equalsIgnoreCase("10")) {
            departhead.setText("Mobile ");
            dep_name.setText(storeData.getLoggedin_mobilenum());
            head.setText("Logged in as "+storeData.getRolename());
            myWorker.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
            sect_lay.setVisibility(View.GONE);
        }
        // Role 5 matches role 10 except that it also hides the sector label itself.
        if (storeData.getRole().equalsIgnoreCase("5")) {
            departhead.setText("Mobile ");
            head.setText("Logged in as "+storeData.getRolename());
            dep_name.setText(storeData.getLoggedin_mobilenum());
            secthead.setVisibility(View.GONE);
            sect_lay.setVisibility(View.GONE);
            myWorker.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
        }
        // Role 6 is the only listed role that keeps the worker and report tiles, and it forces the
        // notification tile visible.
        if (storeData.getRole().equalsIgnoreCase("6")) {
            departhead.setText("Dept ");
            dep_name.setText(storeData.getDepartment_name());
            head.setText("Logged in as "+storeData.getRolename());
            secthead.setVisibility(View.GONE);
            sect_lay.setVisibility(View.GONE);
            inspection.setVisibility(View.GONE);
            notification.setVisibility(View.VISIBLE);
        }

        // The font is loaded from assets each time the view is created. createFromAsset throws if
        // the file is not present in assets.
        Typeface webfont = Typeface.createFromAsset(
                getActivity().getAssets(),
                "fontawesome-webfont.ttf"
        );
        symbol1.setTypeface(webfont);
        symbol2.setTypeface(webfont);
        symbol3.setTypeface(webfont);
        symbol4.setTypeface(webfont);
        symbol5.setTypeface(webfont);
        // All five icon labels use the toolbar title colour so they match the header.
        symbol1.setTextColor(getActivity().getResources().getColor(R.color.toolbar_title_color));
        symbol2.setTextColor(getActivity().getResources().getColor(R.color.toolbar_title_color));
        symbol3.setTextColor(getActivity().getResources().getColor(R.color.toolbar_title_color));
        symbol4.setTextColor(getActivity().getResources().getColor(R.color.toolbar_title_color));
        symbol5.setTextColor(getActivity().getResources().getColor(R.color.toolbar_title_color));
        // Unlike the other tiles, the sector map opens without a connectivity check.
        sectormap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(getActivity(), SectorMap.class);
                startActivity(intent);
            }
        });
        inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                // Role 4 goes to VigilanceDepartments and any other role goes to ServicesActivity.
                // For example, role 2 opens ServicesActivity, while roles 3 and 6 never see this
                // tile because their branches hide it.
                Intent intent=new Intent(getActivity(), storeData.getRole().equalsIgnoreCase("4") ? VigilanceDepartments.class : ServicesActivity.class);
                startActivity(intent);
                 }
               else{
                    nointernet();
                }
            }
        });
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                    Intent intent=new Intent(getActivity(), MyNotifications.class);
                    startActivity(intent);
                }
                else{
                    nointernet();
                }

            }
        });
        issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                    Intent intent=new Intent(getActivity(), Issues.class);
                    startActivity(intent);
                }
                else{
                    nointernet();
                }

            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                    Intent intent=new Intent(getActivity(), Reports.class);
                    startActivity(intent);
                }
                else{
                    nointernet();
                }

            }
        });


        // Only role 6 and codes outside the listed ones leave this tile visible, so only they can
        // reach it.
        myWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetConnet.InternetConnection.checkConnection(getActivity())) {
                    Intent intent = new Intent(getActivity(), VenderEmployees.class);
                    startActivity(intent);
                }
                else{
                   nointernet();
                }

            }
        });


        return rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time this fragment's view is created, so the host activity's title returns to
        // the app name whenever the home screen is shown again.
        getActivity().setTitle(getString(R.string.app_name));
        getActivity().setTitleColor(getActivity().getResources().getColor(R.color.white));
    }

    /**
     * The red text is applied by finding the snackbar's own text view through the Material
     * snackbar_text id.
     */
    private void nointernet() {
        Snackbar snackbar = Snackbar.make(rootlayout, "Sorry! Not connected to internet" + "", Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.RED);
        snackbar.show();
    }
}
