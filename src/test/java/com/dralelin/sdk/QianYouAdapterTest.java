/*
 * Starts the app through GameHost and initialises QianYouAdapter with a config that reports
 * isNeiZhi as true. It then pays twice and checks the channel's log: first with a good amount and
 * ratio, then with a bad amount and a bad ratio.
 */
package com.dralelin.sdk;

import static org.junit.Assert.assertTrue;

import com.dralelin.sdk.base.AimiPayParams;
import com.dralelin.sdk.utils.AimiSDKConfigData;
import com.telrovia.wlzz.GameHost;
import com.telrovia.wlzz.PageShadow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The adapter's pay rules: NeiZhi amounts in fen, and the ratio. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class QianYouAdapterTest {

    private final GameHost host = new GameHost();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void neiZhiAmountIsFenAndABadAmountOrRatioIsNotUsed() throws Exception {
        host.start();
        // Every other boolean key reads false, whatever the asset holds.
        AimiSDKConfigData neiZhi = new AimiSDKConfigData(host.game()) {
            @Override
            public boolean getBoolean(String key) {
                return key.equals("isNeiZhi");
            }
        };
        QianYouAdapter.getInstance().initSDK(host.game(), neiZhi);
        AimiPayParams params = new AimiPayParams();
        params.setOrderid("o1");
        params.setAmount("6.5");
        params.setRatio("10");
        QianYouAdapter.getInstance().toSdkPay(params, host.game());
        // Lets the main looper run so the pay log lines appear before output is read.
        host.settle();
        String out = host.output();
        // 6.5 times 100 gives 650; the ratio string "10" passes through as rate 10.
        assertTrue(out, out.contains("QYManager: pay cpOrderId=o1, callBackStr=o1, money=650, rate=10,"));
        params.setAmount("6.005");
        params.setRatio("1元=100元宝");
        QianYouAdapter.getInstance().toSdkPay(params, host.game());
        host.settle();
        out = host.output();
        assertTrue(out, out.contains("金额格式错误: 6.005") && out.contains("rate式错误: 1元=100元宝"));
        // After both errors, money falls back to 0 and rate to 1.
        assertTrue(out, out.contains("money=0, rate=1,"));
    }
}
