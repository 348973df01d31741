/*
 * Runs the same five checks against the WebView of each of five pages: three fragments of one
 * HGHUVaTabActivity and the single fragment of each QingsnTab screen. The pages' WebViewClient and
 * WebChromeClient are reached through Robolectric shadows. Each test calls pages() itself, so it
 * works on pages it has just set up. The clean-up scripts are also run in an HtmlUnit browser
 * against a canned page. Every assertion carries the page name, so a failure shows which page
 * broke.
 */
package talsalor.myyue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.htmlunit.MockWebConnection;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talsalor.myyue.qingshaonian.QSNBWHUVaSubFragment;
import talsalor.myyue.qingshaonian.QingsnTabActivity;
import talsalor.myyue.qingshaonian.ShenheQSNBWHUVaSubFragment;
import talsalor.myyue.qingshaonian.ShenheqingsnTabActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the five web pages share, each through its own clients: filter, links, clean-up, video, alerts. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Order matters: pages() cuts off the first three hosts for two of the pages, so inserting a
     * host before index 3 changes what those pages are expected to clean up.
     */
    static final List<String> SITES = Arrays.asList("m.lizhi.fm", "m.lizhifm.com", "www.tuxiaobei.com", "music.91q.com",
            "m.kugou.com", "m.kuwo.cn", "m.iqiyi.com", "manhua.iqiyi.com", "2345.com", "m.fun.tv", "m.diyring.cc");

    /** One page as its host shows it. */
    static final class Page {
        /**
         * What the checks need: the activity for assets, started intents and orientation, and the
         * box that full-screen video goes into.
         */
        final String name;
        final Activity host;
        final WebView web;
        final FrameLayout videoBox;
        final List<String> sites;

        Page(String name, Activity host, WebView web, FrameLayout videoBox, List<String> sites) {
            this.name = name;
            this.host = host;
            this.web = web;
            this.videoBox = videoBox;
            this.sites = sites;
        }

        /**
         * Reads the client the page code set on the WebView at the moment of the call, not one
         * cached when the Page was built.
         */
        WebViewClient client() {
            return shadowOf(web).getWebViewClient();
        }

        WebChromeClient chrome() {
            return shadowOf(web).getWebChromeClient();
        }
    }

    /**
     * With the eleven hosts listed, the HGHUVaSubFragment page expects all eleven, the two other
     * tab pages expect the eight from index 3 on, and both QingsnTab pages expect ten.
     */
    static List<Page> pages() {
        HGHUVaTabActivity tab = TabActivityTest.startAgreed();
        HGHUVaSubFragment free = TabActivityTest.page(tab, HGHUVaSubFragment.class);
        HGHDongmanFragment dongman = TabActivityTest.page(tab, HGHDongmanFragment.class);
        HGHKRQTJFragment krqtj = TabActivityTest.page(tab, HGHKRQTJFragment.class);
        QSNBWHUVaSubFragment youth = Robolectric.setupActivity(QingsnTabActivity.class).fragment;
        ShenheQSNBWHUVaSubFragment review = Robolectric.setupActivity(ShenheqingsnTabActivity.class).fragment;
        List<String> gated = SITES.subList(3, SITES.size());
        // Copied because remove on the fixed-size Arrays.asList list would throw
        // UnsupportedOperationException.
        List<String> qsn = new ArrayList<>(SITES);
        qsn.remove("m.lizhifm.com");
        return Arrays.asList(
                new Page("HGHUVaSubFragment", tab, free.webView, free.videoContainer, SITES),
                new Page("HGHDongmanFragment", tab, dongman.webView, dongman.videoContainer, gated),
                new Page("HGHKRQTJFragment", tab, krqtj.webView, krqtj.videoContainer, gated),
                new Page("QSNBWHUVaSubFragment", youth.getActivity(), youth.webView, youth.customViewContainer, qsn),
                new Page("ShenheQSNBWHUVaSubFragment", review.getActivity(), review.webView, review.customViewContainer, qsn));
    }

    /** Parts that the clean-up scripts look for, some without the children that they hold on other pages. */
    static final String CLUTTER = "<html><body><div class='m_footer1'></div>"
            + "<div class='nav-list nav-box'><div class='items '><a>nav</a></div></div>"
            + "<div class='search_Result'><div class='searchListView'><div class='view_text'></div></div></div>"
            + "<div class='taro-scroll taro-scroll-view__scroll-y columnepisode-body'>"
            + "<div class='episodelist-container' id='free'><div class='episodelist-image'></div></div>"
            + "<div class='episodelist-container'><div class='episodelist-image'><div class='episodelist-lock-mask'>"
            + "<img class='taro-img episodelist-lock-icon'></div></div></div></div></body></html>";

    /**
     * Reads the stream to its end so that assets and response bodies can be compared whole; the
     * stream is not closed here.
     */
    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    @Test
    public void requestsOfTheRulesGetThePlaceholderImageOrAnEmptyAnswer() throws IOException {
        for (Page page : pages()) {
            byte[] placeholder = bytes(page.host.getAssets().open("filter/blank.png"));
            // An image URL matching the rules must be answered with the bytes of the bundled
            // filter/blank.png as image/png.
            WebResourceResponse image = page.client().shouldInterceptRequest(page.web, "http://img.cdn.test/ADIMG/42.png");
            assertEquals(page.name, "image/png", image.getMimeType());
            assertArrayEquals(page.name, placeholder, bytes(image.getData()));
            // A blocked URL gets a non-null response with null type and data, so the WebView
            // receives an empty answer instead of fetching.
            WebResourceResponse blocked = page.client().shouldInterceptRequest(page.web, "https://hm.baidu.com/hm.js?1");
            assertNull(page.name, blocked.getMimeType());
            assertNull(page.name, blocked.getData());
            // Null lets the WebView fetch the request itself.
            assertNull(page.name, page.client().shouldInterceptRequest(page.web, "https://m.kugou.com/index.html"));
        }
    }

    @Test
    public void linksStayBlockedLoadOverHttpOrOpenAnotherApp() {
        for (Page page : pages()) {
            boolean free = page.name.equals("HGHUVaSubFragment");
            String landing = page.name.startsWith("QSNB") ? "https://landing.example/wwxx/1207ywsb.html" : "https://jcyjzx.com/wwxx/1207ywsb.html";
            // True means the client consumed the link, so the WebView does not navigate.
            assertTrue(page.name, page.client().shouldOverrideUrlLoading(page.web, landing));
            assertTrue(page.name, page.client().shouldOverrideUrlLoading(page.web, "alipays://platformapi/startapp"));
            // Neither blocked link may have started an activity, not even the one with a non-http
            // scheme.
            assertNull(page.name, shadowOf(page.host).getNextStartedActivity());
            assertFalse(page.name, page.client().shouldOverrideUrlLoading(page.web, "https://m.kugou.com/song/1"));
            assertTrue(page.name, page.client().shouldOverrideUrlLoading(page.web, "weixin://dl/business"));
            // The queue of started intents was shown empty above, so whatever comes out now was
            // started by the app-scheme link alone.
            Intent intent = shadowOf(page.host).getNextStartedActivity();
            if (free) {
                assertNull(intent); // the free page opens no other app
                assertTrue(page.client().shouldOverrideUrlLoading(page.web, "https://hm.baidu.com/x"));
            } else {
                // The other pages hand that link to the system as an ACTION_VIEW intent carrying
                // the URL unchanged.
                assertEquals(page.name, Intent.ACTION_VIEW, intent.getAction());
                assertEquals(page.name, "weixin://dl/business", intent.getDataString());
            }
        }
    }

    @Test
    public void listedSitesGetTheirCleanUpScriptOthersNone() throws IOException {
        WebClient browser = new WebClient();
        MockWebConnection server = new MockWebConnection();
        // Every URL is answered with CLUTTER, so the scripts run against a real DOM with no
        // network.
        server.setDefaultResponse(CLUTTER);
        browser.setWebConnection(server);
        for (Page page : pages()) {
            for (String site : SITES) {
                // The host under test reaches the client only through this URL, so this call must
                // come before the progress report.
                page.client().onPageStarted(page.web, "https://" + site + "/page", null);
                page.client().shouldInterceptRequest(page.web, "https://static.cdn.test/app.js"); // the page's own parts
                List<String> loads = new ArrayList<>();
                // A WebView that records loadUrl calls instead of running them, so the injected
                // javascript: URLs can be read back.
                page.chrome().onProgressChanged(new WebView(page.host) {
                    @Override
                    public void loadUrl(String url) {
                        loads.add(url);
                    }
                }, 60);
                String where = page.name + " " + site;
                if (!page.sites.contains(site)) {
                    assertEquals(where, 0, loads.size());
                    continue;
                }
                // A listed host gets exactly two loads: the script that defines hideOther, then a
                // setInterval that keeps calling it.
                assertEquals(where, 2, loads.size());
                // Stripping whitespace makes the checks independent of the script's layout; equal
                // counts of opening and closing braces show that the generated function is not cut
                // short.
                String script = loads.get(0).replaceAll("\\s", "");
                assertTrue(where, script.startsWith("javascript:functionhideOther(){"));
                assertEquals(where, script.chars().filter(c -> c == '{').count(), script.chars().filter(c -> c == '}').count());
                assertTrue(where, loads.get(1).startsWith("javascript:setInterval(hideOther,"));

                // the script runs through on a page that lacks some parts, and hides only locked episodes
                HtmlPage dom = browser.getPage("https://" + site + "/page");
                // The script runs as plain JavaScript and hideOther is then called once instead of
                // waiting for the interval; if the script fails on the page, HtmlUnit throws by
                // default and the test fails for this page and host.
                dom.executeJavaScript(loads.get(0).substring("javascript:".length()));
                dom.executeJavaScript("hideOther()");
                // The container without a mask must survive, and no element with the mask class
                // may remain.
                if (script.contains("episodelist-lock-mask")) {
                    assertNotNull(where, dom.getElementById("free"));
                    assertEquals(where, 0, dom.getByXPath("//div[@class='episodelist-lock-mask']").size());
                }
            }
        }
        browser.close();
    }

    @Test
    public void fullScreenVideoTurnsToLandscapeAndBack() {
        for (Page page : pages()) {
            assertNotNull(page.name, page.chrome().getDefaultVideoPoster());
            View video = new View(page.host);
            // One-element arrays let the lambdas count calls, because lambdas can only capture
            // effectively final locals.
            int[] hidden = {0};
            page.chrome().onShowCustomView(video, () -> hidden[0]++);
            assertEquals(page.name, video, page.videoBox.getChildAt(0));
            assertEquals(page.name, View.VISIBLE, page.videoBox.getVisibility());
            assertEquals(page.name, View.GONE, page.web.getVisibility());
            assertEquals(page.name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.host.getRequestedOrientation());
            int[] second = {0};
            page.chrome().onShowCustomView(new View(page.host), () -> second[0]++);
            assertEquals(page.name, 1, second[0]); // a second video is ended at once
            assertEquals(page.name, 1, page.videoBox.getChildCount());

            // Hiding must undo each step of showing and run the first video's callback exactly
            // once.
            page.chrome().onHideCustomView();
            assertEquals(page.name, 0, page.videoBox.getChildCount());
            assertEquals(page.name, View.GONE, page.videoBox.getVisibility());
            assertEquals(page.name, View.VISIBLE, page.web.getVisibility());
            assertEquals(page.name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.host.getRequestedOrientation());
            assertEquals(page.name, 1, hidden[0]);
            page.chrome().onHideCustomView(); // nothing left to hide
            // Still 1: after the first hide the page must not run the stored callback again.
            assertEquals(page.name, 1, hidden[0]);
        }
    }

    @Test
    public void javaScriptAlertsBecomeToastsAndAreConfirmed() {
        for (Page page : pages()) {
            boolean[] confirmed = {false};
            // The receiver records true if the page called confirm() and false if it called
            // cancel().
            JsResult result = new JsResult(done -> confirmed[0] = done.getResult());
            // Returning true means the app handled the alert itself; the WebView's script waits
            // until the result is confirmed.
            assertTrue(page.chrome().onJsAlert(page.web, "https://m.kugou.com", "alert of " + page.name, result));
            assertEquals("alert of " + page.name, ShadowToast.getTextOfLatestToast());
            assertTrue(page.name, confirmed[0]);
        }
    }
}
