/*
 * Search screen with three result lists (labels, users and questions), each a `LoadMoreListView`
 * fed by adapters owned by one `SearchController`. `setupTabs` reads `fromActivityId` from the
 * intent extras to decide whether the tab bar shows and which tab starts active. The active tab is
 * recorded in `searchType`, and `performSearch`, `onLoadMore` and `finishLoadMore` all dispatch on
 * it. When the source id is 4, the screen acts as a label picker: tapping a label, or the row
 * offering the typed text as a new tag, returns the name and id to the caller through `setResult`
 * and finishes.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.HomeLabelDetailActivity;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.widget.LoadMoreListView;
import com.obrirel.cangqu.widget.UpdateListener;

/**
 * 用户搜索
 */
public class SearchUserActivity extends CangquBaseActivity implements
		View.OnClickListener,UpdateListener {

	private RelativeLayout selectTagLayout;
	private RelativeLayout tabContainer;
	private EditText searchInput;
	private TextView cancelText;
	private TextView labelTab;
	private TextView userTab;
	private TextView questionTab;
	private TextView tagNameText;

	private LoadMoreListView userList;
	private LoadMoreListView labelList;
	private LoadMoreListView questionList;

	/**
	 * Only 0, 1, 3 and 4 are handled by `setupTabs`. Any other value leaves the visibility and
	 * `searchType` unset.
	 */
	private int sourceId; // 来源页面标识，4 时选择标签后返回结果
	/**
	 * Holds one of "searchLabel", "searchUser" or "searchQuestion", assigned only by the three
	 * `show*Tab` methods.
	 */
	private String searchType;
	SearchController searchController;
	private SearchTextWatcher searchWatcher;

	/**
	 * 点击标签：选择模式下返回该标签，否则进入标签详情
	 */
	final void handleLabelSelected(CqLabelVO label) {
		// Picker mode reuses the launching intent as the result, so the caller gets both the
		// label's name and its id back.
		if(sourceId == 4) {
			Intent intent = this.getIntent();
			intent.putExtra("selectedTagName",label.getLabelName());
			intent.putExtra("selectedTagId",label.getLabelId());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(SearchUserActivity.this,
					HomeLabelDetailActivity.class);
			intent.putExtra("labelDetail", label);
			startActivity(intent);
		}
	}

	private void initViews(){
		selectTagLayout = (RelativeLayout) findViewById(R.id.selecttag_displayname);
		tabContainer = (RelativeLayout) findViewById(R.id.tab_container);
		labelTab = (TextView) findViewById(R.id.label_tab);
		userTab = (TextView) findViewById(R.id.user_tab);
		questionTab = (TextView) findViewById(R.id.question_tab);
		cancelText = (TextView) findViewById(R.id.cancel);
		tagNameText = (TextView) findViewById(R.id.tag_name);
		searchInput = (EditText) findViewById(R.id.search_input);
		userList = (LoadMoreListView) findViewById(R.id.user_result_list);
		userList.setOnLoadMoreListener(this);
		labelList = (LoadMoreListView) findViewById(R.id.label_result_list);
		labelList.setOnLoadMoreListener(this);
		// Only the label list gets an item-click listener, which routes through
		// `handleLabelSelected`.
		labelList.setOnItemClickListener(new UserSearchItemClickListener(this));
		questionList = (LoadMoreListView) findViewById(R.id.question_result_list);
		questionList.setOnLoadMoreListener(this);

		// The controller must exist before the adapters are read from it, and `setupTabs` runs
		// last because it needs every view above.
		searchController = new SearchController(this);
		userList.setAdapter(searchController.userAdapter);
		labelList.setAdapter(searchController.labelAdapter);
		questionList.setAdapter(searchController.questionAdapter);

		searchWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(searchWatcher);
		cancelText.setOnClickListener(this);
		userTab.setOnClickListener(this);
		labelTab.setOnClickListener(this);
		questionTab.setOnClickListener(this);
		selectTagLayout.setOnClickListener(this);

		setupTabs();
	}

	/**
	 * 执行搜索
	 */
	final void performSearch() {
		// The trimmed input is searched here, while tab clicks and load-more pass the untrimmed
		// text.
		String input = searchInput.getText().toString().trim();
		switch (searchType) {
			case "searchUser":
				searchController.searchUsers2(input);
				break;
			case "searchLabel":
				searchController.searchLabels(input);
				// 自定义的标签，显示可选择的分类layout
				if(sourceId == 4) {
					// 标签为1到10位的字母、数字、下划线、连字符或中文
					if(input.equals("") || !input.matches("[A-Za-z0-9_\u4e00-\u9fa5\\-]{1,10}")) {
						// For example, "abc_1" or a 10-character tag shows the option row. An
						// empty string, text with a space, or 11 characters hides it and clears
						// the tag name.
						selectTagLayout.setVisibility(View.GONE);
						tagNameText.setText("");
					} else {
						selectTagLayout.setVisibility(View.VISIBLE);
						tagNameText.setText(input);
					}
				}
				break;
			case "searchQuestion":
				searchController.searchQuestions(input);
				break;
		}
	}

	private void setupTabs() {
		Bundle bundle = this.getIntent().getExtras();
		sourceId = bundle.getInt("fromActivityId");
		// Case 0 shows the tab bar with labels active, and case 1 shows it with users active. Case
		// 3 hides the bar and fixes the user list, while case 4 hides it and fixes the label list
		// for picking.
		switch (sourceId) {
		case 0:
			// 显示分类栏，默认标签
			tabContainer.setVisibility(View.VISIBLE);
			showLabelTab();
			break;
		case 1:
			// 显示分类栏，默认用户
			tabContainer.setVisibility(View.VISIBLE);
			showUserTab();
			break;
		case 3:
			// 只显示用户
			tabContainer.setVisibility(View.GONE);
			showUserTab();
			break;
		case 4:
			tabContainer.setVisibility(View.GONE);
			showLabelTab();
			break;
		}
	}

	private void showLabelTab() {
		// Each `show*Tab` method recolours all three tabs, shows only its own list and sets
		// `searchType`, so exactly one list is visible afterwards.
		int selected = getResources().getColor(R.color.theme_caption_a);
		int unselected = getResources().getColor(R.color.theme_tab_heading_normal);
		labelTab.setTextColor(selected);
		userTab.setTextColor(unselected);
		questionTab.setTextColor(unselected);
		labelList.setVisibility(View.VISIBLE);
		userList.setVisibility(View.GONE);
		questionList.setVisibility(View.GONE);
		searchType = "searchLabel";
	}

	private void showUserTab() {
		int selected = getResources().getColor(R.color.theme_caption_a);
		int unselected = getResources().getColor(R.color.theme_tab_heading_normal);
		userTab.setTextColor(selected);
		labelTab.setTextColor(unselected);
		questionTab.setTextColor(unselected);
		labelList.setVisibility(View.GONE);
		questionList.setVisibility(View.GONE);
		userList.setVisibility(View.VISIBLE);
		searchType = "searchUser";
	}

	private void showQuestionTab() {
		int selected = getResources().getColor(R.color.theme_caption_a);
		int unselected = getResources().getColor(R.color.theme_tab_heading_normal);
		userTab.setTextColor(unselected);
		labelTab.setTextColor(unselected);
		questionTab.setTextColor(selected);
		labelList.setVisibility(View.GONE);
		questionList.setVisibility(View.VISIBLE);
		userList.setVisibility(View.GONE);
		searchType = "searchQuestion";
	}

	@Override
	public void onLoadMore() {
		String keyword = searchInput.getText().toString();
		// "searchQuestion" falls into the final branch, so any value other than label or user
		// loads more questions.
		if(searchType.equals("searchLabel")) {
			searchController.loadMoreLabels(keyword);
		} else if(searchType.equals("searchUser")) {
			searchController.loadMoreUsers(keyword);
		}else {
			searchController.loadMoreQuestions(keyword);
		}
	}

	public void finishLoadMore() {
		// These checks compare references. They match because `searchType` is only assigned from
		// string literals, which Java interns.
		if(searchType == "searchLabel") {
			labelList.onLoadMoreComplete();
		} else if(searchType == "searchUser"){
			userList.onLoadMoreComplete();
		} else {
			questionList.onLoadMoreComplete();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Switching tabs re-runs the search for the current text right away, so the newly
			// shown list is refreshed.
			case R.id.user_tab:
				String searchInputString1 = searchInput.getText().toString();
				showUserTab();
				searchController.searchUsers2(searchInputString1);
				break;
			case R.id.label_tab:
				String searchInputString2 = searchInput.getText().toString();
				showLabelTab();
				searchController.searchLabels(searchInputString2);
				break;
			case R.id.question_tab:
				String searchInputString3 = searchInput.getText().toString();
				showQuestionTab();
				searchController.searchQuestions(searchInputString3);
				break;
			case R.id.cancel:
				if (!SearchUserActivity.this.isFinishing()) {
					SearchUserActivity.this.finish();
				}
				break;
			case R.id.selecttag_displayname:
				// Returns the typed text as a new tag with id -1 in place of a label id, using the
				// same extras as `handleLabelSelected`.
				Intent intent = this.getIntent();
				intent.putExtra("selectedTagName",searchInput.getText().toString().trim());
				intent.putExtra("selectedTagId",-1);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchuser);
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_searchuser, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The watcher is detached when the activity is destroyed, so it no longer receives text
		// changes afterwards.
		searchInput.removeTextChangedListener(searchWatcher);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is reported as handled without any action; every other item goes to
		// the base class.
		return id == R.id.action_settings || super.onOptionsItemSelected(item);
	}
}
