/*
 * The listener for a row's add area routes each click through EventAspect.logClickEvent. It packs
 * itself, the view and a join point into a TeacherSystemPushAdapterAddClickClosure. When the
 * aspect runs the closure, handleClick toggles the row's question in ToPublishInfo and swaps the
 * icon to match. This must agree with the icon that TeacherSystemPushAdapter.convert chooses from
 * the same ToPublishInfo check.
 */
package com.lorvitix.yifenceng.teacher.systempush;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherSystemPushAdapterAddClickListener implements View.OnClickListener {
   /**
    * Fixed at bind time. The holder is used only to reach this row's add icon, and the adapter
    * only to start its animation.
    */
   final BaseViewHolder holder;
   final TeacherSystemPushAdapter adapter;
   final QuestionInfo.ListBean data;
   
   TeacherSystemPushAdapterAddClickListener(TeacherSystemPushAdapter target, QuestionInfo.ListBean data,
         BaseViewHolder holder) {
      super();
      this.adapter = target;
      this.data = data;
      this.holder = holder;
   }
   
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);

         EventAspect aspectOf = EventAspect.aspectOf();
         Object[] state = new Object[] {this, view, joinPoint};
         aspectOf.logClickEvent(new TeacherSystemPushAdapterAddClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   
   /**
    * Built once in the static initializer from this class's onClick signature and shared by all
    * instances.
    */
   private static JoinPoint.StaticPart clickPoint;
   
   static {
      Factory factory = new Factory("TeacherSystemPushAdapter.java", TeacherSystemPushAdapterAddClickListener.class);
      clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.systempush.TeacherSystemPushAdapterAddClickListener", "android.view.View", "view", "", "void"), 60);
   }

   /**
    * The outcome depends on whether the id is in ToPublishInfo. If it is, the bean is removed and
    * the icon becomes jia. If it is not, the bean is added, the icon becomes shanchu and the
    * adapter plays its add animation on that icon. Only the add path animates.
    */
   static final void handleClick(TeacherSystemPushAdapterAddClickListener someAdapterAddClickListener, View view, JoinPoint joinPoint) {
      String questionId = someAdapterAddClickListener.data.getId();
      if (ToPublishInfo.isExist(questionId)) {
          ToPublishInfo.removeOne(someAdapterAddClickListener.data);
          someAdapterAddClickListener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
      } else {
          ToPublishInfo.addOne(someAdapterAddClickListener.data);
          someAdapterAddClickListener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
          someAdapterAddClickListener.adapter.setAnim(someAdapterAddClickListener.holder.getImageView(R.id.iv_add_question));//加入动画
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
