/*
 * Generic base for activities with a data-binding layout. onCreate inflates getLayoutId through
 * DataBindingUtil into mBinding, then opens the "bmc" FlutterBMC on the Flutter view. Subclasses
 * can use both fields only after super.onCreate returns.
 */
package com.melrovio.apu.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrovio.apu.flutter.eventChannel.FlutterBMC;

/**
 * @类描述: base activity
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends FlutterAppCompatActivity {
    protected T mBinding;
    protected FlutterBMC mBmc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initFlutter();
    }

    private void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    private void initFlutter() {
        mBmc = FlutterBMC.get(getFlutterView(), "bmc");
    }

    /**
     * Must return a data-binding layout resource, or setContentView returns no binding.
     */
    protected abstract int getLayoutId();

}
