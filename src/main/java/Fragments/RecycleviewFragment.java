/*
 * Inflates a layout holding one RecyclerView and fills it, as a vertical list, with the shared
 * PlayerConstants.Next_list_Of_Tracks through a RecycleViewAdapter built on the hosting activity.
 */
package Fragments;

import Adapters.RecycleViewAdapter;

import Utils.PlayerConstants;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evranix.badawi.R;

public class RecycleviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recycleviewtest, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view_test);
        // The adapter is built from the shared static list as it stands when this view is created;
        // nothing in this fragment reloads it later.
        recyclerView.setAdapter(new RecycleViewAdapter(getActivity(),
                PlayerConstants.Next_list_Of_Tracks));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

}
