/*
 * Shows the privacy policy layout and closes the screen when its back icon is tapped, routing that
 * tap through EventAspect's click logging. A static join point describing onClick is built once
 * when the class loads. Each tap wraps finish() in a closure that is handed to logClickEvent, and
 * any throwable from that call is rethrown unchanged.
 */
package com.lorvitix.yifenceng.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * TODO: 隐私政策说明
 */
public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Set to null before the static block, which runs after this initializer in text order and
     * assigns the real value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyPolicyActivity.java", PrivacyPolicyActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.login.PrivacyPolicyActivity", "android.view.View", "v", "", "void"), 41);
    }
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new join point carrying this listener and the tapped view is made for each
                    // tap.
                    JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
                    EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, point}) {
                        @Override
                        public Object run(Object[] args) {
                            // finish() runs only when the aspect runs this closure.
                            finish();
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Any Throwable, checked or unchecked, leaves onClick unchanged through
                    // rethrow.
                    throw PrivacyPolicyActivity.<RuntimeException>rethrow(throwable);
                }
            }
        });
    }

    // Rethrows the advice's throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast does no check at run time, so a checked Throwable passes
        // out without being declared.
        throw (T) thrown;
    }
}
