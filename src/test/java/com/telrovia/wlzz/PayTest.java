/*
 * Each test starts the game and agrees in setup, then sends WebPay. The SDK server must accept the
 * order before the channel's pay is called. The pay log must carry the same order id as both
 * cpOrderId and callBackStr, money 6 from amount "6", and product p6. The stub answers unpaid by
 * default, which shows as errorCode:11. After setPaid(true) the result is errorCode:10. An empty
 * sign makes the server refuse the order, so no channel pay happens.
 */
package com.telrovia.wlzz;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pgame.sdkall.QYManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WebPay: the SDK server's order, then the channel's pay and its result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class PayTest {

    /**
     * SIGN is a placeholder that each test replaces; an empty value is what the server treats as a
     * missing sign.
     */
    private static final String PAY = "WebPay {\"amount\":\"6\",\"roleid\":\"r1\",\"rolename\":\"Ann\",\"serverid\":\"s1\","
            + "\"server_name\":\"S1\",\"productid\":\"p6\",\"productname\":\"gold\",\"remarks\":\"x\",\"vip_level\":\"1\","
            + "\"role_level\":\"10\",\"yb\":\"0\",\"party\":\"P\",\"sign\":\"SIGN\",\"create_time\":\"1700000000\"}";
    /**
     * \1 forces callBackStr to equal cpOrderId; \w+ matches the server's UUID with its dashes
     * removed.
     */
    private static final Pattern PAID = Pattern.compile("QYManager: pay cpOrderId=(\\w+), callBackStr=\\1, money=6, rate=1, productId=p6");

    private final GameHost host = new GameHost();

    @Before
    public void start() throws Exception {
        host.start();
        host.run("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void payGoesToTheChannelWithTheServersOrder() {
        String out = host.run(PAY.replace("SIGN", "s"));
        Matcher first = PAID.matcher(out);
        assertTrue(out, first.find() && out.contains("支付结果，errorCode:11"));
        // getInstace gives the one shared stub instance, so this changes the answer for the next
        // pay.
        QYManager.getInstace().setPaid(true);
        out = host.run(PAY.replace("SIGN", "s"));
        Matcher second = PAID.matcher(out);
        assertTrue(out, second.find() && out.contains("支付结果，errorCode:10"));
        // The server makes a new id for every order, so two pays never share an id.
        assertNotEquals(first.group(1), second.group(1));
    }

    @Test
    public void refusedOrderIsResultElevenWithoutChannelPay() {
        String out = host.run(PAY.replace("SIGN", ""));
        assertTrue(out, out.contains("下单失败: missing sign") && out.contains("支付结果，errorCode:11"));
        // A refused order must stop before the channel pay.
        assertTrue(out, !out.contains("QYManager: pay"));
    }
}
