/*
 * Walks the real-name form through its checks. It submits with nothing, then with a name and ID
 * number but no photos, then with all three ID photos uploaded. After that the screen finishes,
 * opens the success screen, and the backend reports authentication_status 1 for the user.
 */
package com.alrilia.user.module.userinfo;

import static com.alrilia.user.module.setting.Views.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.alrilia.user.AppTestBase;
import com.alrilia.user.R;
import com.alrilia.user.module.setting.SuggestActivityTest;
import com.alrilia.user.module.userinfo.activity.AddRealMessageActivity;
import com.alrilia.user.module.userinfo.activity.RealNameSucessActivity;
import com.alrilia.user.view.YanField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddRealMessageActivityTest extends AppTestBase {
    @Test
    public void nameNumberAndThreePhotosGoToReview() throws Exception {
        login("13900000701");
        AddRealMessageActivity a = Robolectric.buildActivity(AddRealMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.tv_sub);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((YanField) a.findViewById(R.id.vf_realname)).setValue("张三");
        ((YanField) a.findViewById(R.id.vf_idcardnum)).setValue("11010119900101123X");
        click(a, R.id.tv_sub);
        assertEquals("请上传对应照片", ShadowToast.getTextOfLatestToast());
        // The three slots are the front, back and hand-held ID photos, and each holds its photo
        // picker as its first child.
        for (int slot : new int[]{R.id.rv_idcard_front, R.id.rv_idcard_back, R.id.rv_idcard_hand}) {
            // Every slot's upload shows the same toast, so the toast is cleared first; otherwise
            // the wait would pass at once on the previous slot's toast.
            ShadowToast.reset();
            SuggestActivityTest.pickPhoto(a, ((ViewGroup) a.findViewById(slot)).getChildAt(0).findViewById(R.id.iv_photo), 1);
            waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        click(a, R.id.tv_sub);
        waitUntil(a::isFinishing);
        assertEquals(RealNameSucessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, post("api/user/User/user_info", "type", "1").getAsJsonObject("data")
                .getAsJsonObject("data_info").get("authentication_status").getAsInt());
    }
}
