/*
 * Search callbacks write server replies into this object's lists, adapters and paging fields. A
 * new search resets pageNumber to 0, and its callback sets it to the reply's page plus 1;
 * load-more calls then request that page. The user, label and question searches share one
 * pageNumber, so starting a search of one kind resets paging for the others. Loading indicators
 * are stopped through the hosting activity.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CqQASearchVO;
import com.obrirel.cangqu.protocol.service.SearchService;
import com.obrirel.cangqu.user.adapter.LabelListAdapter;
import com.obrirel.cangqu.user.adapter.QuestionSearchAdapter;
import com.obrirel.cangqu.user.adapter.UserAdapter;

import java.util.ArrayList;
import java.util.List;

/** runs user, label and question searches and keeps their results and adapters */

class SearchController {

    public UserAdapter userAdapter;
    /**
     * Next page to request. A value of 0 means no page has loaded since the last new search, and
     * the user and label load-more methods then fetch nothing.
     */
    int pageNumber;
    public LabelListAdapter labelAdapter;
    public QuestionSearchAdapter questionAdapter;
    private Context context;
    /**
     * The label adapter is built around this list, but SearchLabelsCallback later points the field
     * at the server's list.
     */
    List<CqLabelVO> labels;
    List<User> users;
    List<CqQASearchVO> questions;
    int eFlag;// flag returned by the last question search, sent with the next request

    public SearchController(Context context){
        this.context=context;
        labels = new ArrayList<>();
        userAdapter = new UserAdapter(this.context);
        labelAdapter = new LabelListAdapter(this.context, labels);
        questionAdapter = new QuestionSearchAdapter(this.context);
        pageNumber = 0;
        users = new ArrayList<>();
        questions = new ArrayList<>();
    }

    /**
     * The context given to the constructor must be a SearchUserActivity, or this cast throws
     * ClassCastException.
     */
    final void stopLoading(){
        ((SearchUserActivity)context).finishLoadMore();
    }

    public void searchUsers2(String keyword) {
        pageNumber = 0;
        ProtocolManager.getInstance().getService(SearchService.class)
                .searchUsers(keyword, pageNumber, new SearchUsersCallback(this));
    }

    public void searchLabels(String keyword){
        pageNumber = 0;
        ProtocolManager.getInstance().getService(SearchService.class).searchLabel
                (keyword, pageNumber, new SearchLabelsCallback(this));
    }

    public void searchQuestions(String keyword) {
        pageNumber = 0;
        // eFlag is reset along with the page, so a new question search does not carry the flag
        // from the previous one.
        eFlag = 0;
        ProtocolManager.getInstance().getService(SearchService.class)
                .searchQuestion(keyword, pageNumber, eFlag, new SearchQuestionsCallback(this, keyword));
    }

    /**
     * Unlike users and labels, there is no page-0 guard here; it always sends the current
     * pageNumber and eFlag.
     */
    public void loadMoreQuestions(final String keyword){
        ProtocolManager.getInstance().getService(SearchService.class)
                .searchQuestion(keyword, pageNumber, eFlag, new LoadMoreQuestionsCallback(this, keyword));
    }

    public void loadMoreUsers(String keyword) {
        // pagenumber begin with 0
        if(pageNumber==0){
            // pageNumber is still 0 when no search reply with content has arrived, so there is no
            // next page and only the indicator is stopped. Example: after a search returns page 0,
            // pageNumber is 1 and the else branch requests page 1.
            stopLoading();
        }else{
            ProtocolManager.getInstance().getService(SearchService.class)
                    .searchUsers(keyword, pageNumber, new LoadMoreUsersCallback(this));
        }
    }

    public void loadMoreLabels(String keyword) {
        // pagenumber begin with 0
        if(pageNumber==0){
            // Same guard as for users: without a loaded first page, nothing is requested.
            stopLoading();
        }else{
            ProtocolManager.getInstance().getService(SearchService.class)
                    .searchLabel(keyword, pageNumber, new LoadMoreLabelsCallback(this));
        }
    }
}
