/*
 * Inflates cq_page_secondparam and, in onCreate, moves the two strings passed to newInstance from
 * its arguments into fields. The host activity becomes the listener only if it implements
 * SecondaryParamFragmentListener, and the reference is held from onAttach until onDetach.
 */
package com.obrirel.cangqu.diancangbao;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrirel.cangqu.R;

/**
 * Use the {@link SecondaryParamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SecondaryParamFragment extends Fragment {

	private String firstParam;
	private String secondParam;

	private SecondaryParamFragmentListener listener;


	/**
	 * Arguments are used instead of constructor parameters because the framework recreates
	 * fragments through the no-argument constructor and restores the arguments Bundle.
	 */
	public static SecondaryParamFragment newInstance(String param1, String param2) {
		SecondaryParamFragment fragment = new SecondaryParamFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (SecondaryParamFragmentListener) activity;
		} catch (ClassCastException e) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment was built without newInstance, and then both fields
		// stay null.
		if (getArguments() != null) {
			firstParam = getArguments().getString("param1");
			secondParam = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.cq_page_secondparam, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}


}
