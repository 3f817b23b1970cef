/*
 * Calls SHNetworkService.login directly against the test server and records each listener outcome
 * as one string, so that a whole failure code can be compared in one assertion. One test runs an
 * account through wrong passwords until it locks. The other builds a service aimed at a loopback
 * port with nothing listening, which produces a connection error. The gwt.server property is
 * changed only around that service's constructor and restored afterwards.
 */
package com.torvotra.gwt3.networkService;

import static com.torvotra.gwt3.AppTestSupport.server;
import static com.torvotra.gwt3.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.torvotra.gwt3.networkService.module.SHResponse;
import com.torvotra.gwt3.networkService.util.SHOperationCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** How a failed login request reaches the caller's listener: refusals by the server and an unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class SHNetworkServiceFailureTest {
    /**
     * Holds the outcomes in call order; each login call reads only the entry added after its own
     * starting size.
     */
    private final List<String> failures = new ArrayList<>();
    private Activity activity;

    @Before
    public void startServer() {
        // server() is called before any request; its return value is not used here.
        server();
        // A plain Activity supplies the context that setParams is given.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Logs in as SHNetworkLocalCache does and waits for the listener; returns "NAME value reason". */
    private String login(SHNetworkService service, String name, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        params.put("clientVersion", "1.0");
        service.setParams(activity, "auto");
        // Recording the size before the call lets waitFor see the new entry, and the method
        // returns exactly that entry even when earlier calls left entries behind.
        final int before = failures.size();
        service.login("/login", params, SHResponse.class, false, new SHNetworkService.NetworkServiceListener<SHResponse>() {
            @Override
            public void success(Response<SHResponse> response, SHResponse returnResult) {
                failures.add("success");
            }

            @Override
            public void falied(Response<SHResponse> response, SHOperationCode code) {
                // A failure is written as the code's name, its value and its reason separated by
                // spaces. For example, an unknown user gives EXCEPTION 9999 followed by the
                // server's message.
                failures.add(code.name() + " " + code.getValue() + " " + code.getReason());
            }
        });
        waitFor(() -> failures.size() > before);
        return failures.get(before);
    }

    @Test
    public void refusedLoginsReportTheTriesLeftThenTheLock() {
        SHNetworkService service = SHNetworkService.getInstance();
        // no such user: the server's own message
        assertEquals("EXCEPTION 9999 用户名或密码错误", login(service, "13899999999", "Abc12345"));
        // Each wrong password for the same account lowers the remaining count by one: 4 on the
        // first try, then 3, 2 and 1 from the loop. The sixth wrong try reports the lock instead.
        assertEquals("EXCEPTION 40003 登录失败,剩余4次重试机会", login(service, "13800000090", "wrong1"));
        for (int i = 3; i >= 1; i--) {
            assertEquals("EXCEPTION 40003 登录失败,剩余" + i + "次重试机会", login(service, "13800000090", "wrong1"));
        }
        String locked = login(service, "13800000090", "wrong1");
        // The unlock time changes from run to run, so it is matched as a pattern of four-digit
        // year, month, day and time.
        assertTrue(locked, locked.matches("EXCEPTION 40003 登录失败,用户名或密码错误次数上限,账号已被锁定,请"
                + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d后再操作"));
    }

    @Test
    public void unreachableServerIsAConnectError() throws Exception {
        // Binding port 0 gets a free loopback port from the system; closing it right away leaves a
        // port number with nothing listening on it.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedPort = socket.getLocalPort();
        socket.close();
        String address = System.getProperty("gwt.server");
        SHNetworkService service;
        try {
            System.setProperty("gwt.server", "http://127.0.0.1:" + closedPort);
            service = new SHNetworkService();
        } finally {
            // Restoring the property in finally happens even if construction throws.
            System.setProperty("gwt.server", address);
        }
        assertEquals("CONNECT_ERROR 20007 网络异常,请检查网络配置", login(service, "13800000001", "Abc12345"));
    }
}
