/*
 * Adds a question row to the shared ToPublishInfo list or takes it out again, switching the row's
 * icon to match. Each listener is made for one item and view holder; a tap goes through
 * EventAspect.logClickEvent, which reaches onClickBody by way of AddQuestionClickListenerClosure.
 */
package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * teacher-resources
 */
class AddQuestionClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickJoinPoint = null;

	/**
	 * The adapter is needed only for setAnim when a question is added.
	 */
	final ResourcesAdapter adapter ;

	AddQuestionClickListener(ResourcesAdapter adapter , QuestionInfo.ListBean item , BaseViewHolder holder){
		this.adapter = adapter ;
		this.item = item ;
		this.holder = holder ;
	}

	final QuestionInfo.ListBean item;

	final BaseViewHolder holder;
	static {
  // Runs once at class load so clickJoinPoint is set before the first tap.
  initStaticParts();
}

	// The click body runs through EventAspect so the click gets logged.
	@Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new AddQuestionClickListenerClosure( new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initStaticParts() {
      Factory factory = new Factory("ResourcesAdapter.java", AddQuestionClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.resources.adapter.AddQuestionClickListener", "android.view.View", "view", "", "void"), 53);
    }

    static final void onClickBody(AddQuestionClickListener listener, View v, JoinPoint joinPoint) {
        String id = listener.item.getId();
        // Membership is checked by id, but removeOne and addOne get the whole item; a second tap
        // on the same row undoes the first.
        if (ToPublishInfo.isExist(id)) {
            ToPublishInfo.removeOne(listener.item);
            // After removal the icon goes back to jia; only the add branch below animates.
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        } else {
            ToPublishInfo.addOne(listener.item);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
			listener.adapter.setAnim(listener.holder.getImageView(R.id.iv_add_question));
        }
    }

    /**
     * Lets a checked Throwable from the aspect leave onClick as is, since the erased cast to T
     * never wraps it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
  }
