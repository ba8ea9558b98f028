/*
 * Lets a teacher pick questions from the school resource list for publishing, keeping
 * ToPublishInfo and the row's icon in step. The adapter gives each bound row its own listener with
 * its item and holder; onClick wraps this listener, the view and a join point in a closure for
 * EventAspect, and the closure's run calls onClickBody to do the toggle.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddQuestionClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart;

   /**
    * The holder is where the icon is changed, so it must be the holder the item is bound to.
    */
   final BaseViewHolder holder;

   final QuestionInfo.ListBean item;

   final SchoolResourceAdapter adapter;

   static {
      // Sets onClickStaticPart when the class loads, before any instance can handle a tap.
      initStaticParts();
   }

   AddQuestionClickListener(SchoolResourceAdapter adapter, QuestionInfo.ListBean item, BaseViewHolder holder) {
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   private static void initStaticParts() {
      Factory factory = new Factory("SchoolResourceAdapter.java", AddQuestionClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolresource.adapter.AddQuestionClickListener", "android.view.View", "view", "", "void"), 55);
   }

   // Toggles the question in the publish list and updates the add/remove icon.
   static final void onClickBody(AddQuestionClickListener listener, View view, JoinPoint point) {
      boolean isExist;
      String id = listener.item.getId();
      // The lookup is by id, so an item with the same id already in the list counts as picked and
      // this tap calls removeOne.
      if(ToPublishInfo.isExist(id)) {
         isExist = true;
      } else {
         isExist = false;
      }

      if(isExist) {
         ToPublishInfo.removeOne(listener.item);
         listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
      } else {
         ToPublishInfo.addOne(listener.item);
         listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
         // Only an added question gets the adapter's animation; removal just swaps the image.
         listener.adapter.setAnim(listener.holder.getImageView(R.id.iv_add_question));
      }
   }

   // The click is routed through EventAspect for click logging.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         EventAspect aspect = EventAspect.aspectOf();
         // Element order must match the casts in AddQuestionClickListenerClosure.run: listener,
         // view, join point.
         Object[] state = new Object[]{this, view, point};
         aspect.logClickEvent((new AddQuestionClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Never returns; the erased cast lets any Throwable, checked included, propagate unwrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
