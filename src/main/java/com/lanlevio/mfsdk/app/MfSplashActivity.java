/*
 * Shows a full-screen splash image that fades in over two seconds, then decides how to leave.
 * onCreate picks the image by orientation and starts the fade. When the fade ends, runtime
 * permissions are requested through EasyPermissions only if both the target and device API are 23
 * or higher. Every exit path ends in onMfSplashStop, and startGameActivity opens a named activity
 * and closes this one.
 */
package com.lanlevio.mfsdk.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.lanlevio.platfrom.utils.ResourceUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MfSplashActivity extends Activity implements
        EasyPermissions.PermissionCallbacks {
    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation, so
     * the library can re-run the annotated method once every permission is granted.
     */
    private static final int GRANTED = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(ResourceUtil.getLayoutId(this, "activity_splash_yzx"));
        // When chekOnStart returns true the splash is skipped entirely; when check returns false,
        // onCreate returns without ending the splash.
        if (ChannelHelp.chekOnStart(this)) {
            onMfSplashStop();
            return;
        }
        if (!ChannelHelp.check(this)) {
            return;
        }
        int spId = getResources().getIdentifier("spl", "id", getPackageName());
        // getIdentifier returns 0 when the layout has no view with id spl, so there is nothing to
        // animate and the splash ends at once.
        if (spId == 0) {
            onMfSplashStop();
            return;
        }
        ImageView splashView = findViewById(spId);
        splashView.setScaleType(ScaleType.CENTER_CROP);
        Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // crash_screen is used whenever its id is neither 0 nor -1; otherwise splash_l is
            // used. Orientations other than landscape and portrait leave the view without an
            // image.
            if (ResourceUtil.getDrawableId(this, "crash_screen") != 0 &&
                    ResourceUtil.getDrawableId(this, "crash_screen") != -1)
                splashView.setImageDrawable(getResources().getDrawable(
                        ResourceUtil.getDrawableId(this, "crash_screen")));
            else
                splashView.setImageDrawable(getResources().getDrawable(
                        ResourceUtil.getDrawableId(this, "splash_l")));

        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            if (ResourceUtil.getDrawableId(this, "crash_screen") != 0 &&
                    ResourceUtil.getDrawableId(this, "crash_screen") != -1)
                splashView.setImageDrawable(getResources().getDrawable(
                        ResourceUtil.getDrawableId(this, "crash_screen")));
            else
                splashView.setImageDrawable(getResources().getDrawable(
                        ResourceUtil.getDrawableId(this, "splash_p")));
        }

        AlphaAnimation mAnimation = new AlphaAnimation(0.0f, 1.0f);
        mAnimation.setRepeatMode(Animation.REVERSE);
        // With a repeat count of 0 the fade plays once, from transparent to opaque, so the reverse
        // mode never takes effect.
        mAnimation.setRepeatCount(0);
        mAnimation.setDuration(2000);
        splashView.startAnimation(mAnimation);
        // The listener is attached after startAnimation, which works because the animation only
        // runs on later frames.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int sdkVersion = getApplicationInfo().targetSdkVersion;
                System.out.println("sdkVersion:" + sdkVersion);
                // Permission prompts are needed only when the app targets API 23+ and the device
                // runs 23+; any other combination ends the splash directly.
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    //当手机系统不低于23时，才有必要去判断权限是否获取
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestGamePermissions();
                    } else {
                        //直接执行响应操作
                        onMfSplashStop();
                    }
                } else {
                    System.out.println("sdkVersion:onMfSplashStop" + sdkVersion);
                    onMfSplashStop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    @AfterPermissionGranted(GRANTED)
    private void requestGamePermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If everything is already held the splash ends now; otherwise the system dialog shows the
        // rationale text.
        if (EasyPermissions.hasPermissions(this, perms)) {
            onMfSplashStop();
        } else {
            EasyPermissions.requestPermissions(this, "游戏需要一些权限才能正常运行,给您带来更好的游戏体验", GRANTED, perms);
        }
    }

    public void onMfSplashStop() {
        // Each way out of the splash ends here; once the game activity is started the splash is
        // finishing, and a second call (granted permissions answer twice) opens nothing more.
        if (!isFinishing()) {
            startGameActivity(ResourceUtil.getMetaData(this, "GAME_ACTIVITY"));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        onMfSplashStop();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial still ends the splash.
        onMfSplashStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to EasyPermissions, which dispatches to the granted or denied
        // callback and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void startGameActivity(String activityName) {
        Class<?> activityClass;
        try {
            // The target activity is resolved by class name at runtime, and finish drops the
            // splash from the back stack. Any failure, such as an unknown class, is only printed
            // and the splash stays.
            activityClass = Class.forName(activityName);
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
