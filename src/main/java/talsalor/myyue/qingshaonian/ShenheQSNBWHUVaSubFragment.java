/*
 * Hosts one WebView in a Fragment. It opens the configured home host, rewrites pages from a fixed
 * set of hosts by injecting JavaScript, filters sub-resource requests, and manages full-screen
 * video and the back key. InterceptWebViewClient stores each page's lower-cased address in
 * currentUrl when loading starts. On every progress update, CustomChromeClient reads that field,
 * picks which page script to define, and runs it on a repeating timer. The same client swaps the
 * WebView for a page-supplied full-screen view and back, tracking it in customView,
 * customViewCallback and customViewContainer. handleBackKey consumes a back press by closing
 * full-screen video first, then walking the WebView history, and only then offering to end the
 * process.
 */
package talsalor.myyue.qingshaonian;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.ButtonDialog;
import lib.common.UrlFilter;
import lib.common.util.AppConfig;

import java.io.IOException;
import java.io.InputStream;

import talsalor.myyue.QsnDialog;
import talsalor.myyue.R;

/**
 * The fragment owns one WebView. Its public fields are filled in a fixed order: hostActivity in
 * onAttach, then the views and chromeClient in onCreateView, then customView and
 * customViewCallback while a full-screen view is up, and the dialog fields only when a dialog is
 * shown. Methods that touch webView or chromeClient, such as handleBackKey and hideCustomView,
 * therefore need onCreateView to have run first. Before that they would dereference null.
 */
public class ShenheQSNBWHUVaSubFragment extends Fragment{
    /**
     * The page-supplied full-screen view now shown in customViewContainer, or null when none is
     * up. onShowCustomView, onHideCustomView and hasCustomView all test whether it is null as
     * their single flag, so it must be cleared whenever the view is taken out of the container.
     */
    public View customView;
    /**
     * Holder found in the inflated layout. It is GONE except while it carries customView, and it
     * is the only parent the full-screen view is ever added to.
     */
    public FrameLayout customViewContainer;
    /**
     * The callback handed over with the current full-screen view. onHideCustomView calls it after
     * removing the view so the WebView learns that full-screen has ended. It is never reset to
     * null, so its value only matters while customView is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Kept in a field, not only passed to setWebChromeClient, because hideCustomView must call
     * onHideCustomView on the same instance that recorded the full-screen state. A new
     * CustomChromeClient would not hold that state.
     */
    public ShenheQSNBWHUVaSubFragment.CustomChromeClient chromeClient;
    /**
     * The WebView from the layout. It is assigned in onCreateView and used afterwards by both
     * clients and by the back-key logic, so it is null until the view has been created.
     */
    public WebView webView;
    /**
     * Set from getActivity() in onAttach. The chrome client uses it to change orientation and show
     * toasts, and the request filter uses it to open assets and to call the UrlFilter rules. It
     * must be non-null before the WebView starts loading, which the attach-before-create order of
     * fragments ensures.
     */
    public ShenheqingsnTabActivity hostActivity;
    /**
     * Assigned before show() so the click listener, built inside the same constructor call, can
     * reach the dialog through this field when a button is pressed later. A local variable could
     * not be read from the anonymous listener before the constructor returned.
     */
    public ButtonDialog exitDialog;
    /**
     * Holds the quit dialog for the same reason as exitDialog: its listener cancels the dialog
     * through this field after it has been assigned.
     */
    public QsnDialog quitDialog;
    /**
     * Lower-cased address of the page that most recently started loading.
     * InterceptWebViewClient.onPageStarted writes it and CustomChromeClient.onProgressChanged
     * reads it. It stays null until the first page starts, and while it is null no script is
     * injected at all.
     */
    public String currentUrl = null;
    public int mode = 1;
    public Boolean fullscreenFlag = true;
    /**
     * The Fragment framework recreates fragments through a public no-argument constructor, so
     * setup here must come from lifecycle callbacks rather than constructor arguments.
     */
    public ShenheQSNBWHUVaSubFragment(){
        super();

    }
    /**
     * Uses the Activity overload of onAttach. It runs before onCreateView, which is what makes
     * hostActivity available to the clients created there.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to one host type. Attaching it to any other activity throws
        // ClassCastException here rather than failing later inside the clients.
        hostActivity = (ShenheqingsnTabActivity) getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the Fragment framework adds the returned view
        // to container itself. Attaching it here as well would give the view a second parent.
        View view = inflater.inflate(R.layout.wx_webview, container, false);
        // Looked up before the clients are created, so a full-screen request from the first page
        // always finds a non-null container to add its view to.
        customViewContainer = view.findViewById(R.id.customViewContainer);

        // The WebView and the container come from the same inflated layout, so both exist together
        // and are never swapped afterwards.
        webView = view.findViewById(R.id.webView);
        // The settings object is live: each setter below changes the WebView directly, and a later
        // call to the same setter replaces an earlier one.
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        // NARROW_COLUMNS asks the WebView to fit text columns to the screen width where it can, so
        // text stays readable on narrow screens.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport honours a page's viewport declaration. Together with overview mode on
        // the next line, content wider than the screen starts zoomed out to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Asks the WebView to remember passwords and form entries typed into pages, so they can be
        // offered again on later visits.
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // JavaScript must be on for the injected scripts. Every rewrite in CustomChromeClient
        // arrives as a javascript: URL through loadUrl, and with JavaScript off those calls would
        // do nothing.
        settings.setJavaScriptEnabled(true);

        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        // Geolocation data goes into the app's private databases directory. getActivity() is
        // non-null here because onAttach has already run.
        settings.setGeolocationDatabasePath( getActivity().getDir("databases", Activity.MODE_PRIVATE).getPath());

        // Lets pages use localStorage and sessionStorage, which pages built as single-page apps
        // rely on to keep their state.
        settings.setDomStorageEnabled(true);

        settings.setSupportZoom(false);

        // Every page and resource is fetched from the network rather than the HTTP cache, so each
        // visit loads fresh content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置支持 http https 混合模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Both API 21 blocks run under the same condition, and this later call is the one left in
        // effect, so on those devices the mixed content mode ends as compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // From API 17 on, page media can start without a tap, so a page's own script can begin
        // audio or video playback by itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Kept in chromeClient before being installed, and installed before loadUrl, so the first
        // page's progress and full-screen events already reach this instance.
        chromeClient = new CustomChromeClient();
        webView.setWebChromeClient(chromeClient);

        // Installed before the first load so onPageStarted sets currentUrl for the very first
        // page, and that page's requests already pass through the URL filters.
        webView.setWebViewClient(new InterceptWebViewClient());

        // The home host is prefixed with a plain http scheme, so AppConfig.getHomeHost() has to
        // return a host, optionally followed by a path, with no scheme of its own. A returned
        // value of host plus path becomes that host and path under http.
        webView.loadUrl("http://" + AppConfig.getHomeHost());

        // The root is returned for the framework to attach, while webView and customViewContainer
        // stay referenced in fields for the clients and the back-key handling.
        return view;
    }
    /**
     * Chrome client with two jobs: rewriting pages from a fixed list of hosts on each progress
     * update, and swapping between the WebView and a page-supplied full-screen view. It reads and
     * writes the outer fragment's fields directly (currentUrl, customView, customViewCallback,
     * customViewContainer, webView, hostActivity), so it only works as an inner instance of this
     * fragment.
     */
    public class CustomChromeClient extends WebChromeClient {

        /**
         * Poster bitmap that getDefaultVideoPoster decodes on its first call and caches. It is
         * null until then.
         */
        public Bitmap defaultVideoPoster;
        /**
         * Overridden with an empty body, so page titles are ignored and nothing else in the
         * fragment shows them.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * Runs on every progress update of every load, not only when loading completes. For a
         * matching page, the script is therefore defined again and another timer started each time
         * progress is reported: three updates for one page leave three timers running the same
         * body. Each host test below is a separate if, using contains anywhere in the lower-cased
         * address, query string included. An address holding two host strings gets both scripts,
         * and the later hideOther replaces the earlier global one.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // ADBlock is rebuilt on each call. It stays empty, and nothing is loaded, when
            // currentUrl is null or contains none of the host strings.
            String ADBlock = "";
            // Run some compatible hide AD scripts
            if(currentUrl != null && currentUrl.contains("m.lizhi.fm")) {
                // Defines a global hideOther that checks each selector before using it and sets
                // display to none on the first match, so a missing element is skipped instead of
                // throwing. The removal loops count down from the original length but always
                // remove box[0]. getElementsByClassName returns a live collection, so with three
                // matches the length drops 3, 2, 1, 0 and all are removed. The last block deletes
                // channel panel items whose first h5 text begins with a fixed label; indexOf
                // returning 0 means the label sits at the very start.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('timer_modal_root')[0])" +
                        "document.getElementsByClassName('timer_modal_root')[0].style.display='none';" +

                        "if(document.getElementsByClassName('tip_container animated error')[0])" +
                        "document.getElementsByClassName('tip_container animated error')[0].style.display='none';" +

                        "if(document.getElementsByClassName('player_root_userInfo')[0])" +
                        "document.getElementsByClassName('player_root_userInfo')[0].style.display='none';" +

                        "if(document.getElementsByClassName('cmd_hoc')[0])" +
                        "document.getElementsByClassName('cmd_hoc')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_button_red_fill cmd_hoc')[0])" +
                        "document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';" +

                        "if(document.getElementsByClassName('about_us_root')[0])" +
                        "document.getElementsByClassName('about_us_root')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0])" +
                        "document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1])" +
                        "document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';" +

                        "if(document.getElementsByClassName('banner_com')[0])" +
                        "document.getElementsByClassName('banner_com')[0].style.display='none';" +

                        "if(document.getElementsByClassName('ani_nav')[0])" +
                        "document.getElementsByClassName('ani_nav')[0].style.display='none';" +

                        "if(document.getElementsByClassName('opt_component_root')[0])" +
                        "document.getElementsByClassName('opt_component_root')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_modal_root')[0])" +
                        "document.getElementsByClassName('down_modal_root')[0].style.display='none';" +

                        "if(document.getElementsByClassName('watch cmd_hoc')[0])" +
                        "document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';" +

                        "if(document.getElementsByClassName('player_root_similar')[0])" +
                        "document.getElementsByClassName('player_root_similar')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_button_red_fill')[1])" +
                        "document.getElementsByClassName('down_button_red_fill')[1].style.display='none';" +

                        "if(document.getElementsByClassName('player_root_comment')[0])" +
                        "document.getElementsByClassName('player_root_comment')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn')[0])" +
                        "document.getElementsByClassName('btn')[0].style.display='none';" +

                        "if(document.getElementsByClassName('down_button_red_fill')[0])" +
                        "document.getElementsByClassName('down_button_red_fill')[0].style.display='none';" +

                        "if(document.getElementsByClassName('pre lzIcon-action-prev_song')[0])" +
                        "document.getElementsByClassName('pre lzIcon-action-prev_song')[0].style.display='none';" +

                        "if(document.getElementsByClassName('pre lzIcon-action-next_song')[0])" +
                        "document.getElementsByClassName('pre lzIcon-action-next_song')[0].style.display='none';" +

                        "if(document.getElementsByClassName('app_btn').length>0)" +
                        "{var box=document.getElementsByClassName('app_btn');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{if(box[0])box[0].remove();}}" +

                        "if(document.getElementsByClassName('header').length>0)" +
                        "{var header=document.getElementsByClassName('header');" +
                        "if(header[0].getElementsByTagName('a').length>0)" +
                        "{var TagName=header[0].getElementsByTagName('a');" +
                        "if(TagName[0])" +
                        "TagName[0].style.display='none'" +
                        ";}}" +

                        "if(document.getElementsByClassName('voice-sheet-item-tip').length>0)" +
                        "{var box=document.getElementsByClassName('voice-sheet-item-tip');" +
                        "for(var i = 0;i<(box.length);i++)" +
                        "{if(box[i])" +
                        "box[i].style.display='none'" +
                        ";}}" +

                        "if(document.getElementsByClassName('opt').length>0)" +
                        "{var box=document.getElementsByClassName('opt');" +
                        "for(var i = 0;i<(box.length);i++)" +
                        "{if(box[i])" +
                        "box[i].style.display='none'" +
                        ";}}" +

                        "if(document.getElementsByClassName('down').length>0)" +
                        "{var box=document.getElementsByClassName('down');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();" +
                        "}}" +

                        "if(document.getElementsByClassName('downLoad').length>0)" +
                        "{var box=document.getElementsByClassName('downLoad');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();" +
                        "}}" +

                        "if(document.getElementsByClassName('channel_panel isAll').length>0)" +
                        "{var obox=document.getElementsByClassName('channel_panel isAll');" +

                        "if(obox[0].getElementsByClassName('item').length>0)" +
                        "{var lis=obox[0].getElementsByClassName('item');" +
                        "for(var i = lis.length-1;i>=0;i--)" +
                        "{if(lis[i].getElementsByTagName('h5').length>0)" +
                        "{var img=lis[i].getElementsByTagName('h5');" +
                        "if(img[0].innerHTML.indexOf('星座|运程')==0)" +
                        "{if(lis[i])" +
                        "lis[i].remove();" +
                        "}}}" +
                        "}}" +

                        "}";
                // This first javascript: load only declares hideOther in the page's global scope.
                // It has to run before the timer call below, which evaluates the name hideOther
                // when it executes; if the declaration had not run yet, that call would throw a
                // ReferenceError and no timer would start.
                view.loadUrl(ADBlock);
                // This branch polls every 300 milliseconds, while the others use 100. Polling
                // keeps hiding elements the page adds after loading. Each run only hides or
                // removes nodes that are present, so a run on an unchanged page changes nothing.
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            // Same pattern for the next host. Like every check here it is a plain if, not else-if,
            // so it is tested even when an earlier branch already matched.
            if(currentUrl != null && currentUrl.contains("www.tuxiaobei.com")) {
                // Hides header, logo, footer and download blocks, and picks conBox entries by
                // position. If no detail element exists, conBox index 2, the third, is hidden;
                // otherwise index 3, the fourth, is hidden. conBox index 1 is removed only when
                // its HTML contains a fixed label. The sixth li of the first menu list (index 5)
                // is hidden. The first link in the second items entry gets fixed text. On video
                // pages the fifteenth div of the whole document (index 14) is hidden, chosen only
                // by position.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0])" +
                        "document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0].style.display='none';" +

                        "if(document.getElementsByClassName('logo')[0])" +
                        "document.getElementsByClassName('logo')[0].style.display='none';" +

                        "if(document.getElementsByClassName('swiper-container slideBox').length>0)" +
                        "{if(document.getElementsByClassName('conBox')[0])" +
                        "document.getElementsByClassName('conBox')[0].style.display='none';}" +

                        "if(document.getElementsByClassName('footer')[0])" +
                        "document.getElementsByClassName('footer')[0].style.display='none';" +

                        "if(document.getElementsByClassName('menuCon mip-layout-nodisplay mip-element show').length>0)" +
                        "{var inner=document.getElementsByClassName('menuCon mip-layout-nodisplay mip-element show');" +
                        "if(inner[0].getElementsByTagName('ul').length>0)" +
                        "{var topb=inner[0].getElementsByTagName('ul');" +
                        "if(topb[0].getElementsByTagName('li').length>0)" +
                        "{var btn=topb[0].getElementsByTagName('li');" +
                        "if(btn[5])" +
                        "btn[5].style.display='none';}" +
                        "}}" +

                        "if(document.getElementsByClassName('nav-list nav-box').length>0)" +
                        "{var inner=document.getElementsByClassName('nav-list nav-box');" +
                        "if(inner[0].getElementsByClassName('items ').length>1)" +
                        "{var topb=inner[0].getElementsByClassName('items ');" +
                        "if(topb[1].getElementsByTagName('a').length>0)" +
                        "{var btn=topb[1].getElementsByTagName('a');" +
                        "if(btn[0])" +
                        "btn[0].innerHTML = '每天开心';}" +
                        "}}" +

                        "if(document.getElementsByClassName('app-download')[0])" +
                        "document.getElementsByClassName('app-download')[0].style.display='none';" +

                        "if(document.getElementsByClassName('detail').length<=0)" +
                        "{if(document.getElementsByClassName('conBox')[2])" +
                        "document.getElementsByClassName('conBox')[2].style.display='none';}" +

                        "if(document.getElementsByClassName('detail').length>0)" +
                        "{if(document.getElementsByClassName('conBox')[3])" +
                        "document.getElementsByClassName('conBox')[3].style.display='none';}" +

                        "if(document.getElementsByClassName('video').length>0)" +
                        "{if(document.getElementsByTagName('div')[14])" +
                        "document.getElementsByTagName('div')[14].style.display='none';}" +

                        "if(document.getElementsByClassName('conBox').length>0)" +
                        "{var blocks=document.getElementsByClassName('conBox');"+
                        "if(blocks[1]){" +
                        "if(blocks[1].innerHTML.indexOf('推荐应用')>=0){"+
                        "blocks[1].remove();"+
                        "}}}"+
                        "if(document.getElementsByClassName('conBox').length>0)" +
                        "{box=document.getElementsByClassName('conBox');" +
                        "if(box[0].getElementsByClassName('title').length>0)" +
                        "{var portal=box[0].getElementsByClassName('title');" +
                        "if(portal[0])" +
                        "portal[0].style.display='none';}}" +

                        "}";
                // Loads the definition first so the timer call that follows can find hideOther by
                // name.
                view.loadUrl(ADBlock);
                // Starts a 100 millisecond poll for this host. Each tick repeats every check;
                // elements hidden earlier stay hidden and setting display to none again has no
                // visible effect.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Third host test, again a substring match on the lower-cased address and independent
            // of the branches above.
            if(currentUrl != null && currentUrl.contains("music.91q.com")) {
                // In the jingang-box list only the item at index 2, the third, is hidden. The
                // icon-tool loop starts at 4 and stops before the last index: with seven matches
                // it hides indices 4 and 5 and keeps the first four and the last, and with five or
                // fewer it hides nothing. Every vip-icon, and the first span of the first author
                // block, gets fixed replacement text instead of being hidden. Every more, btn and
                // viptips-wrapper match is hidden one by one.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('jingang-box').length>0)" +
                        "{var box=document.getElementsByClassName('jingang-box');"+
                        "if(box[0].getElementsByClassName('item').length>0)" +
                        "{var item=box[0].getElementsByClassName('item');"+
                        "for(var i = 0;i<(item.length);i++)" +
                        "{if(i==2)" +
                        "item[i].style.display='none';" +
                        "}}}"+

                        "if(document.getElementsByClassName('header-bar-fixed')[0])" +
                        "document.getElementsByClassName('header-bar-fixed')[0].style.display='none'; " +
                        "if(document.getElementsByClassName('downapp')[0])" +
                        "document.getElementsByClassName('downapp')[0].style.display='none';" +

                        "if(document.getElementsByClassName('more').length>0)" +
                        "{var box=document.getElementsByClassName('more');" +
                        "for(var i = 0;i<(box.length);i++)" +
                        "{if(box[i])" +
                        "box[i].style.display='none';}}" +

                        "if(document.getElementsByClassName('btn').length>0)" +
                        "{var box=document.getElementsByClassName('btn');" +
                        "for(var i = 0;i<(box.length);i++)" +
                        "{if(box[i])" +
                        "box[i].style.display='none';}}" +

                        "if(document.getElementsByClassName('bottom-bar').length>0)" +
                        "                               {" +
                        "                                                                                        var inner=document.getElementsByClassName('bottom-bar');" +
                        "                                 if(inner[0].getElementsByClassName('safe-area-inset').length>0)" +
                        "                          {" +
                        "                                                                                        var topb=inner[0].getElementsByClassName('safe-area-inset');" +
                        "                             if(topb[0].getElementsByClassName('left').length>0)" +
                        "                                      {" +
                        "                                                                                        var btn=topb[0].getElementsByClassName('left');" +
                        "if(btn[0])" +
                        "btn[0].style.display='none';" +
                        "    }" +
                        "                                                                                        }" +
                        "                                                                                        }" +

                        "                                                                                        if(document.getElementsByClassName('show-more')[1])" +
                        "                                      document.getElementsByClassName('show-more')[1].style.display='none';" +

                        "                    if(document.getElementsByClassName('icon-tool').length>0)" +
                        "                                {" +
                        "                                                                                        var box=document.getElementsByClassName('icon-tool');" +
                        "                                    for(var i = 4;i<(box.length-1);i++)" +
                        "                                                      {" +
                        "                                                                                        if(box[i])" +
                        "box[i].style.display='none';" +
                        "                                                   }" +
                        "                                                                                        }" +

                        "                                                                                        if(document.getElementsByClassName('th-msgbox-wrapper')[0])" +
                        "                              document.getElementsByClassName('th-msgbox-wrapper')[0].style.display='none';" +

                        "            if(document.getElementsByClassName('num-wrap')[0])" +
                        "                                       document.getElementsByClassName('num-wrap')[0].style.display='none';" +

                        "                     if(document.getElementsByClassName('viptips-wrapper').length>0)" +
                        "                          {" +
                        "                                                                                        var box=document.getElementsByClassName('viptips-wrapper');" +
                        "                              for(var i = 0;i<(box.length);i++)" +
                        "                                                        {" +
                        "                                                                                        if(box[i])" +
                        "box[i].style.display='none';" +
                        "                                                   }" +
                        "                                                                                        }" +

                        "                                                                                        if(document.getElementsByClassName('vip-icon').length>0)" +
                        "                                 {" +
                        "                                                                                        var box=document.getElementsByClassName('vip-icon');" +
                        "                                     for(var i = 0;i<(box.length);i++)" +
                        "                                                        {" +
                        "                                                                                        if(box[i])" +
                        "box[i].innerHTML = '试听';" +
                        "                                                    }" +
                        "                                                                                        }" +

                        "                                                                                        if(document.getElementsByClassName('author').length>0)" +
                        "                                   {" +
                        "                                                                                        box=document.getElementsByClassName('author');" +
                        "                                           if(box[0].getElementsByTagName('span').length>0)" +
                        "                                         {" +
                        "                                                                                        var portal=box[0].getElementsByTagName('span');" +
                        "if(portal[0])portal[0].innerHTML = '试听';" +
                        "                                                }" +
                        "                                                                                        }" +



                        "                                                                                        }";
                // Declares this host's hideOther, replacing any global of the same name the page
                // already held from an earlier injection.
                view.loadUrl(ADBlock);
                // Same 100 millisecond poll as the other hosts; the timers keep running until the
                // page is left, since nothing in this code clears them.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Fourth host test, checked with contains like the rest, so any address with this host
            // text anywhere in it is rewritten.
            if(currentUrl != null && currentUrl.contains("m.kugou.com")) {
                // Mostly single-element hides by class or id. Several matches are picked by fixed
                // position, such as the third m_cm_title1_h21, the fifth m_cm_title1 or the second
                // dialog-bd, so the rewrite depends on the page keeping that order. Fixed text
                // replaces a heading, an end-of-list marker, dialog bodies and a dialog button.
                // The nested blocks walk each link in the first panel-songslist and hide the first
                // two images of its item, or the first image inside the play-button div. A length
                // check guards each level, so a missing level ends only that path.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('m_head1')[0])" +
                        "                                                                document.getElementsByClassName('m_head1')[0].style.display='none';" +

                        "   if(document.getElementsByClassName('floating-btn')[0])" +
                        "                                                           document.getElementsByClassName('floating-btn')[0].style.display='none';" +

                        "                                         if(document.getElementById('mod_down_2'))" +
                        "                                                                        document.getElementById('mod_down_2').style.display='none';" +

                        "                                                      if(document.getElementById('mod_down_1'))" +
                        "                                                                        document.getElementById('mod_down_1').style.display='none';" +

                        "                                                      if(document.getElementsByClassName('openAppBtn')[0])" +
                        "                                                            document.getElementsByClassName('openAppBtn')[0].style.display='none';" +

                        "                                          if(document.getElementsByClassName('Bar_menuItem__2_1_i ')[1])" +
                        "                                                   document.getElementsByClassName('Bar_menuItem__2_1_i ')[1].style.display='none';" +

                        "                                 if(document.getElementsByClassName('Index_footer__3wjL_')[0])" +
                        "                                                    document.getElementsByClassName('Index_footer__3wjL_')[0].style.display='none';" +

                        "                                  if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0])" +
                        "                                      document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0].style.display='none';" +

                        "                    if(document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0])" +
                        "                                          document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0].style.display='none';" +

                        "                        if(document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0])" +
                        "                                                    document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0].style.display='none';" +

                        "                                  if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])" +
                        "                                              document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none';" +

                        "                            if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])" +
                        "                                         document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none';" +

                        "                       if(document.getElementById('toastCover'))" +
                        "                                                                        document.getElementById('toastCover').innerHTML = '内容更新中，敬请期待！';" +

                        "      if(document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0])" +
                        "                                              document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0].style.display='none';" +

                        "                  if(document.getElementsByClassName('tsh_d1_d2_d1')[0])" +
                        "                                                           document.getElementsByClassName('tsh_d1_d2_d1')[0].style.display='none';" +

                        "                                        if(document.getElementsByClassName('mod_pic g download-app')[0])" +
                        "                                                 document.getElementsByClassName('mod_pic g download-app')[0].style.display='none';" +

                        "                    if(document.getElementsByClassName('play_all download-app')[0])" +
                        "                                                  document.getElementsByClassName('play_all download-app')[0].style.display='none';" +

                        "               if(document.getElementsByClassName('mod_list_loading')[0])" +
                        "                                                       document.getElementsByClassName('mod_list_loading')[0].style.display='none';" +

                        "    if(document.getElementsByClassName('tsm_comm_foot_i1')[0])" +
                        "                                                       document.getElementsByClassName('tsm_comm_foot_i1')[0].style.display='none';" +

                        "         if(document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0])" +
                        "                                          document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0].style.display='none';" +

                        "   if(document.getElementsByClassName('morelrc')[0])" +
                        "                                                                document.getElementsByClassName('morelrc')[0].style.display='none';" +

                        "          if(document.getElementsByClassName('morelrc test')[0])" +
                        "                                                           document.getElementsByClassName('morelrc test')[0].style.display='none';" +

                        "     if(document.getElementById('addlike'))" +
                        "                                                                           document.getElementById('addlike').style.display='none';" +

                        "               if(document.getElementById('commentIcon'))" +
                        "                                                                       document.getElementById('commentIcon').style.display='none';" +

                        "                     if(document.getElementById('mod_down_2'))" +
                        "                                                                        document.getElementById('mod_down_2').style.display='none';" +

                        "                      if(document.getElementById('mod_down_1'))" +
                        "                                                                        document.getElementById('mod_down_1').style.display='none';" +

                        "                            if(document.getElementsByClassName('mod_similar')[0])" +
                        "                                                            document.getElementsByClassName('mod_similar')[0].style.display='none';" +

                        "                       if(document.getElementsByClassName('mod_comment')[0])" +
                        "                                                            document.getElementsByClassName('mod_comment')[0].style.display='none';" +

                        "                          if(document.getElementsByClassName('mod_singer')[0])" +
                        "                                                             document.getElementsByClassName('mod_singer')[0].style.display='none';" +

                        "                            if(document.getElementsByClassName('mod_video')[0])" +
                        "                                                              document.getElementsByClassName('mod_video')[0].style.display='none';" +

                        "                              if(document.getElementsByClassName('openAppBtn1')[0])" +
                        "                                                            document.getElementsByClassName('openAppBtn1')[0].style.display='none';" +

                        "                                              if(document.getElementsByClassName('openAppBtn')[0])" +
                        "                                                            document.getElementsByClassName('openAppBtn')[0].style.display='none';" +

                        "                                         if(document.getElementsByClassName('modeTagWrap')[0])" +
                        "                                                            document.getElementsByClassName('modeTagWrap')[0].style.display='none';" +

                        "                                                 if(document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0])" +
                        "                                                            document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0].style.display='none';" +

                        "                                  if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0])" +
                        "                                                            document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0].style.display='none';" +

                        "                                if(document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0])" +
                        "                                                            document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0].style.display='none';" +

                        "                                   if(document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0])" +
                        "                                                            document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0].style.display='none';" +

                        "                                       if(document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0])" +
                        "                                                            document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0].style.display='none';" +

                        "                                            if(document.getElementsByClassName('VideoWrap_video__1DiHG')[0])" +
                        "                                                            document.getElementsByClassName('VideoWrap_video__1DiHG')[0].style.display='none';" +

                        "                                     if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0])" +
                        "                                                            document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0].style.display='none';" +

                        "                                    if(document.getElementsByClassName('TitleLine_more_btn__9qedt')[0])" +
                        "                                                            document.getElementsByClassName('TitleLine_more_btn__9qedt')[0].style.display='none';" +

                        "                                    if(document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0])" +
                        "                                                            document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0].style.display='none';" +

                        "                                        if(document.getElementsByClassName('similar_song_list')[0])" +
                        "                                                                document.getElementsByClassName('similar_song_list')[0].style.display='none';" +

                        "                                                           if(document.getElementsByClassName('selfpublish')[0])" +
                        "                                                              document.getElementsByClassName('selfpublish')[0].style.display='none';" +

                        "                                                   if(document.getElementsByClassName('m_cm_title1_h21')[2])" +
                        "                                                                 document.getElementsByClassName('m_cm_title1_h21')[2].innerHTML = '音乐热歌榜';" +

                        "                                                   if(document.getElementsByClassName('ploading-done')[0])" +
                        "                                                                    document.getElementsByClassName('ploading-done')[0].innerHTML = '客官到底了';" +

                        "           if(document.getElementsByClassName('dialog-bd')[1])" +
                        "                                                                   document.getElementsByClassName('dialog-bd')[1].innerHTML = '飞速更新中...敬请期待！';" +

                        "          if(document.getElementsByClassName('btn btn-default js-dialog-hide')[1])" +
                        "                                                                  document.getElementsByClassName('btn btn-default js-dialog-hide')[1].innerHTML = '返回';" +

                        "           if(document.getElementsByClassName('btn btn-primary')[1])" +
                        "                                                                         document.getElementsByClassName('btn btn-primary')[1].style.display='none';" +

                        "        if(document.getElementsByClassName('ft-icon-download js-dialog-show')[0])" +
                        "                                                                   document.getElementsByClassName('ft-icon-download js-dialog-show')[0].style.display='none';" +

                        "             if(document.getElementsByClassName('logo')[0])" +
                        "                                                                document.getElementsByClassName('logo')[0].style.display='none';" +

                        "                   if(document.getElementsByClassName('download-app js-downloadApp')[0])" +
                        "                                                                   document.getElementsByClassName('download-app js-downloadApp')[0].style.display='none';" +

                        "               if(document.getElementsByClassName('download-box js-dialog-show')[0])" +
                        "                                                                   document.getElementsByClassName('download-box js-dialog-show')[0].style.display='none';" +

                        "                  if(document.getElementsByClassName('m_cm_title1')[4])" +
                        "                                                                         document.getElementsByClassName('m_cm_title1')[4].style.display='none';" +

                        "                  if(document.getElementsByClassName('m_cm_item1warp')[2])" +
                        "                                                                         document.getElementsByClassName('m_cm_item1warp')[2].style.display='none';" +

                        "                   if(document.getElementsByClassName('m_head2_d1_a1')[5])" +
                        "                                                                         document.getElementsByClassName('m_head2_d1_a1')[5].style.display='none';" +

                        "                         if(document.getElementsByClassName('floating-btn')[0])" +
                        "                                                                            document.getElementsByClassName('floating-btn')[0].style.display='none';" +

                        "                       if(document.getElementsByClassName('btn btn-primary')[2])" +
                        "                                                                         document.getElementsByClassName('btn btn-primary')[2].style.display='none';" +

                        "                  if(document.getElementsByClassName('dialog-bd')[2])" +
                        "                                                                        document.getElementsByClassName('dialog-bd')[2].innerHTML = '内容更新中，敬请期待！';" +

                        "                 if(document.getElementsByClassName('m_footer1_i1')[0])" +
                        "                                                                          document.getElementsByClassName('m_footer1_i1')[0].style.display='none';" +

                        "              if(document.getElementsByClassName('m_warp_a1_i1')[0])" +
                        "                                                                          document.getElementsByClassName('m_warp_a1_i1')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0])" +
                        "                                          document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('vip-dialog').length>0)" +
                        "                                                                {" +
                        "                                                                                                                var box=document.getElementsByClassName('vip-dialog');" +

                        "           for(var i = 0;i<(box.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                if(box[i])box[i].style.display='none';" +
                        "                                                                          }" +
                        "                                                                                                                } " +

                        "if(document.getElementsByClassName('panel-songs-item-download').length>0)" +
                        "                                        {" +
                        "                                                                                                                var box=document.getElementsByClassName('panel-songs-item-download');" +

                        "            for(var i = 0;i<(box.length);i++){if(box[i])" +
                        "                                                                     box[i].style.display='none';" +
                        "                                                                                    }" +
                        "                                                                                                                }" +
                        "" +


                        "             if(document.getElementsByClassName('panel-songslist').length>0)" +
                        "                                                  {" +
                        "                                                                                                                var box=document.getElementsByClassName('panel-songslist');" +
                        "                      if(box[0].getElementsByTagName('a').length>0)" +
                        "                                                                    {" +
                        "                                                                                                                var sli=box[0].getElementsByTagName('a');" +
                        "                          for(var i = 0;i<(sli.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                if(sli[i].getElementsByClassName('panel-songslist-item').length>0)" +
                        "                                               {" +
                        "                                                                                                                var coverbox=sli[i].getElementsByClassName('panel-songslist-item');" +
                        "                               if(coverbox[0].getElementsByTagName('img').length>0)" +
                        "                                                             {" +
                        "                                                                                                                var cover=coverbox[0].getElementsByTagName('img');" +
                        "if(cover[0])cover[0].style.display='none';" +
                        "if(cover[1])" +
                        "                                                           cover[1].style.display='none';" +
                        "                                                                                    }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "" +

                        "                       if(document.getElementsByClassName('panel-songslist').length>0)" +
                        "                                                  {" +
                        "                                                                                                                var box=document.getElementsByClassName('panel-songslist');" +
                        "                      if(box[0].getElementsByTagName('a').length>0)" +
                        "                                                                    {" +
                        "                                                                                                                var sli=box[0].getElementsByTagName('a');" +
                        "                          for(var i = 0;i<(sli.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                if(sli[i].getElementsByTagName('li').length>0)" +
                        "                                                                   {" +
                        "                                                                                                                var coverbox=sli[i].getElementsByTagName('li');" +
                        "                                 if(coverbox[0].getElementsByClassName('panel-songs-item-name btn_play').length>0)" +

                        "                                {" +
                        "                                                                                                                var cover=coverbox[0].getElementsByClassName('panel-songs-item-name btn_play');" +
                        "                                   if(cover[0].getElementsByTagName('div').length>0)" +
                        "" +
                        "                                {" +
                        "                                                                                                                var locked=cover[0].getElementsByTagName('div');" +
                        "                                 if(locked[0].getElementsByTagName('img').length>0)" +
                        "                                                               {" +
                        "                                                                                                                var lockeddd=locked[0].getElementsByTagName('img');" +
                        "if(lockeddd[0])lockeddd[0].style.display='none';" +
                        "                                                                 }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "" +
                        "                                      if(document.getElementsByClassName('panel-img-list singer-img-list').length>0)" +
                        "                                   {" +
                        "                                                                                                                var box=document.getElementsByClassName('panel-img-list singer-img-list');" +
                        "                                       if(box[0].getElementsByTagName('li').length>0)" +
                        "                                                                   {" +
                        "                                                                                                                var sli=box[0].getElementsByTagName('li');" +
                        "                                          for(var i = 0;i<(sli.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                if(sli[i].getElementsByTagName('a').length>0)" +
                        "                                                                    {" +
                        "                                                                                                                var coverbox=sli[i].getElementsByTagName('a');" +
                        "                                                                   if(coverbox[0].getElementsByClassName('panel-img-content').length>0)" +
                        "                                             {" +
                        "                                                                                                                var cover=coverbox[0].getElementsByClassName('panel-img-content');" +
                        "                                               if(cover[0].getElementsByClassName('settled').length>0)" +
                        "                                                          {" +
                        "                                                                                                                var locked=cover[0].getElementsByClassName('settled');" +
                        "                                                           if(locked[0])locked[0].style.display='none';" +
                        "                                                                     }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +
                        "                                                                                                                }" +

                        "                             }";
                // Declares this host's script before the timer starts, in the same order as the
                // other branches.
                view.loadUrl(ADBlock);
                // Polls at 100 milliseconds. The script checks length before indexing into nested
                // collections, so it is safe to call before the lists have rendered.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Fifth host test, independent of the others and case-insensitive only because
            // currentUrl was lower-cased when the page started.
            if(currentUrl != null && currentUrl.contains("m.kuwo.cn")) {
                // Lists under detaillistiteminclude, singers_body and search_Result are walked
                // from last to first. An entry is removed when its vip marker's inline display is
                // anything but none. style.display reads only the inline style attribute, so a
                // marker with no inline display (an empty string) also counts as visible and its
                // entry goes. Walking backwards matters because the collection is live: with five
                // entries, removing index 3 shifts old index 4 down, but index 4 was already
                // visited. Other parts hide bars, popups and buttons and set fixed heading texts.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('top')[0])" +
                        "                                        document.getElementsByClassName('top')[0].style.display='none';" +

                        "                      if(document.getElementsByClassName('flexbody')[0])" +
                        "                                   document.getElementsByClassName('flexbody')[0].style.display='none';" +

                        "                 if(document.getElementsByClassName('bottom footer')[0])" +
                        "                                document.getElementsByClassName('bottom footer')[0].style.display='none';" +

                        "            if(document.getElementsByClassName('more')[0])" +
                        "                                       document.getElementsByClassName('more')[0].style.display='none';" +

                        "                     if(document.getElementsByClassName('button')[0])" +
                        "                                     document.getElementsByClassName('button')[0].style.display='none';" +

                        "                   if(document.getElementsByClassName('search').length>0)" +
                        "                               {box=document.getElementsByClassName('search');" +
                        "                                      if(box[0].getElementsByClassName('span').length>0)" +
                        "                                   {" +
                        "                                                                                    var portal=box[0].getElementsByClassName('span');" +
                        "                                       if(portal[0])portal[0].innerHTML = '搜索想听的歌曲';" +
                        "                                      }" +
                        "                                                                                    }" +

                        "                                                                                    if(document.getElementsByClassName('rankheadleft')[0])" +
                        "                               document.getElementsByClassName('rankheadleft')[0].innerHTML = '音乐排行榜';" +

                        "         if(document.getElementsByClassName('detailhead').length>0)" +
                        "                           {" +
                        "                                                                                    if(document.getElementsByClassName('listheadright')[0])" +
                        "                              document.getElementsByClassName('listheadright')[0].style.display='none';" +

                        "            if(document.getElementsByClassName('listheadleft')[0])" +
                        "                               document.getElementsByClassName('listheadleft')[0].innerHTML = '金曲列表';" +
                        "           }" +
                        "                                                                                    if(document.getElementsByClassName('download_icon').length>0)" +
                        "                        {" +
                        "                                                                                    var box=document.getElementsByClassName('download_icon');" +
                        "                            for(var i = 0;i<(box.length);i++)" +
                        "                                                    {" +
                        "                                                                                    if(box[i])box[i].style.display='none';" +
                        "                                               }" +
                        "                                                                                    }" +
                        "" +
                        "                if(document.getElementsByClassName('numberTop wordType').length>0)" +
                        "                   {" +
                        "                                                                                    var box=document.getElementsByClassName('numberTop wordType');" +
                        "                       for(var i = 0;i<(box.length);i++)" +
                        "                                                    {" +
                        "                                                                                    if(box[i])box[i].innerHTML = '>';" +
                        "                                                    }" +
                        "                                                                                    }" +
                        "                                                                       " +
                        "         if(document.getElementsByClassName('detaillistiteminclude').length>0)" +
                        "                {" +
                        "                                                                                    var box=document.getElementsByClassName('detaillistiteminclude');" +
                        "                    if(box[0].getElementsByClassName('singersMusicList').length>0)" +
                        "                       {" +
                        "                                                                                    var sli=box[0].getElementsByClassName('singersMusicList');" +
                        "                           for(var i = sli.length-1;i>=0;i--)" +
                        "                                                    {" +
                        "                                                                                    if(sli[i].getElementsByClassName('wordBody').length>0)" +
                        "                               {" +
                        "                                                                                    var coverbox=sli[i].getElementsByClassName('wordBody');" +
                        "                              if(coverbox[0].getElementsByClassName('wordBody_body').length>0)" +
                        "                     {" +
                        "                                                                                    var cover=coverbox[0].getElementsByClassName('wordBody_body');" +
                        "                       if(cover[0].getElementsByClassName('vip').length>0)" +
                        "                                  {" +
                        "                                                                                    var locked=cover[0].getElementsByClassName('vip');" +
                        "                                   if(locked[0])" +
                        "                                                                        if(locked[0].style.display!='none')" +
                        "                                                  if(sli[i]){sli[i].remove();" +
                        "                                                          }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +

                        "             if(document.getElementsByClassName('popup').length>0)" +
                        "                                {" +
                        "                                                                                    var box=document.getElementsByClassName('popup');" +
                        "for(var i = 0;i<(box.length);i++) " +
                        "  {" +
                        "                                                                                    if(box[i])box[i].style.display='none';" +
                        "                                               }" +
                        "                                                                                    }" +

                        "                               if(document.getElementsByClassName('downloadMusic')[0])" +
                        "                              document.getElementsByClassName('downloadMusic')[0].style.display='none';" +

                        "              if(document.getElementsByClassName('nav_title2')[0])" +
                        "                                 document.getElementsByClassName('nav_title2')[0].style.display='none';" +

                        "               if(document.getElementsByClassName('nav_List')[0])" +
                        "                                   document.getElementsByClassName('nav_List')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('Bottom_butt')[0])" +
                        "                                document.getElementsByClassName('Bottom_butt')[0].style.display='none';" +

                        "           if(document.getElementsByClassName('Butt')[0])" +
                        "                                       document.getElementsByClassName('Butt')[0].style.display='none';" +

                        "                     if(document.getElementsByClassName('detaillistheadright')[0])" +
                        "                        document.getElementsByClassName('detaillistheadright')[0].style.display='none';" +

                        "       if(document.getElementsByClassName('singers_body').length>0)" +
                        "                         {" +
                        "                                                                                    var box=document.getElementsByClassName('singers_body');" +
                        "                             if(box[0].getElementsByClassName('singersMusicList').length>0)" +
                        "                       {" +
                        "                                                                                    var sli=box[0].getElementsByClassName('singersMusicList');" +
                        "                           for(var i = sli.length-1;i>=0;i--)" +
                        "                                                    {" +
                        "                                                                                    if(sli[i].getElementsByClassName('wordBody').length>0)" +
                        "                               {" +
                        "                                                                                    var coverbox=sli[i].getElementsByClassName('wordBody');" +
                        "                              if(coverbox[0].getElementsByClassName('wordBody_body').length>0)" +
                        "                     {" +
                        "                                                                                    var cover=coverbox[0].getElementsByClassName('wordBody_body');" +
                        "                       if(cover[0].getElementsByClassName('vip').length>0)" +
                        "                                  {" +
                        "                                                                                    var locked=cover[0].getElementsByClassName('vip');" +
                        "                                   if(locked[0])" +
                        "                                                                        if(locked[0].style.display!='none')" +
                        "                                                  if(sli[i]){sli[i].remove();" +
                        "                                                          }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +

                        "          if(document.getElementsByClassName('Butt_some').length>0)" +
                        "                            {" +
                        "                                                                                    var box=document.getElementsByClassName('Butt_some');" +
                        "                                for(var i = 0;i<(box.length);i++)" +
                        "                                                    {" +
                        "                                                                                    if(box[i]) " +
                        "                                                          box[i].style.display='none';" +
                        "                                                         }" +
                        "                                                                                    }" +

                        "              if(document.getElementsByClassName('butt').length>0)" +
                        "                                 {" +
                        "                                                                                    var box=document.getElementsByClassName('butt');" +
                        "                                     for(var i = 0;i<(box.length);i++)" +
                        "                                                    {" +
                        "                                                                                    if(box[i]) " +
                        "                                                          box[i].style.display='none';" +
                        "                                                         }" +
                        "                                                                                    }" +

                        "             if(document.getElementsByClassName('Mvplay_nav')[0])" +
                        "                                 document.getElementsByClassName('Mvplay_nav')[0].style.display='none';" +

                        "           if(document.getElementsByClassName('Mvplay_getbutt')[0])" +
                        "                             document.getElementsByClassName('Mvplay_getbutt')[0].style.display='none';" +

                        "            if(document.getElementsByClassName('tokuwo')[0])" +
                        "                                     document.getElementsByClassName('tokuwo')[0].style.display='none';" +

                        "                    if(document.getElementsByClassName('Small')[0])" +
                        "                                      document.getElementsByClassName('Small')[0].style.display='none';" +

                        "     if(document.getElementsByClassName('longaudiotopitemlast')[0])" +
                        "                       document.getElementsByClassName('longaudiotopitemlast')[0].style.display='none';" +

                        "              if(document.getElementsByClassName('model-out').length>0)" +
                        "                            {" +
                        "                                                                                    var box=document.getElementsByClassName('model-out');" +
                        "                                for(var i = 0;i<(box.length);i++)" +
                        "                                                    {" +
                        "                                                                                    if(box[i])box[i].style.display='none';" +
                        "                                               }" +
                        "                                                                                    }" +

                        "                    if(document.getElementsByClassName('nuxt-error').length>0)" +
                        "                            {" +
                        "                                                                                    var inner=document.getElementsByClassName('nuxt-error');" +
                        "                             if(inner[0].getElementsByClassName('warp').length>0)" +
                        "                                 {" +
                        "                                                                                    var topb=inner[0].getElementsByClassName('warp');" +
                        "                                    if(topb[0].getElementsByClassName('logo').length>0)" +
                        "                                  {" +
                        "                                                                                    var btn=topb[0].getElementsByClassName('logo');" +
                        "                                      if(btn[0])btn[0].style.display='none';" +
                        "                                               }" +
                        "                                                                                    if(topb[0].getElementsByTagName('p').length>0)" +
                        "                                       {" +
                        "                                                                                    var btn1=topb[0].getElementsByTagName('p');" +
                        "                                          if(btn1[0])btn1[0].innerHTML = '内容更新中，请返回界面';" +
                        "                             }" +
                        "                                                                                    }" +
                        "                                                                                    }" +

                        "          if(document.getElementsByClassName('search_Result').length>0)" +
                        "                        {" +
                        "                                                                                    var box=document.getElementsByClassName('search_Result');" +
                        "                            if(box[0].getElementsByClassName('searchListView').length>0)" +
                        "                         {var sli=box[0].getElementsByClassName('searchListView');" +
                        "                            for(var i = sli.length-1;i>=0;i--)" +
                        "                                                    {" +
                        "                                                                                    if(sli[i].getElementsByClassName('view_text').length>0)" +
                        "                              {" +
                        "                                                                                    var coverbox=sli[i].getElementsByClassName('view_text');" +
                        "                             if(coverbox[0].getElementsByClassName('small').length>0){" +
                        "                             var cover=coverbox[0].getElementsByClassName('small');" +
                        "                               if(cover[0].getElementsByClassName('vip').length>0)" +
                        "                                  {" +
                        "                                                                                    var locked=cover[0].getElementsByClassName('vip');" +
                        "                                   if(locked[0])" +
                        "                                                                        if(locked[0].style.display!='none')" +
                        "                                                  if(sli[i]){sli[i].remove();" +
                        "                                                          }" +
                        "                                                                                    }}" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }" +
                        "                                                                                    }";
                // Loads this host's definition, which also replaces every numberTop wordType text
                // with a single character each time it runs.
                view.loadUrl(ADBlock);
                // 100 millisecond poll for this host. Entries added later by paging are checked on
                // the next tick.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Sixth host test. The full address is checked, so a subdomain whose name ends in a
            // different letter before the dot does not match this string.
            if(currentUrl != null && currentUrl.contains("m.iqiyi.com")) {
                // Besides single-element hides, it walks every m-pic-list m-sliding-list block
                // (outer j) and each li in it (inner i), hiding the first badge of each of three
                // badge classes. In m-album-num and m-sliding-list blocks, a whole div is hidden
                // when it contains a c-picicon-s c-picicon-vip element. A c-sortlist-item is
                // hidden when its HTML contains a fixed label anywhere. In the first episode
                // selector, any li holding a tips element is hidden, not removed, so the node
                // stays in the DOM and the loop's indices do not shift.
                ADBlock = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('ad-time-area2').length>0)" +
                        "{var adtimearea2=document.getElementsByClassName('ad-time-area2');" +
                        "if(adtimearea2[0].getElementsByClassName('mg-stat').length>0)" +
                        "{var mgstat=adtimearea2[0].getElementsByClassName('mg-stat');" +
                        "if(mgstat[0]!=null)" +
                        "mgstat[0].style.display='none';" +
                        "}" +
                        "}" +
                        "if(document.getElementsByClassName('page-c-items')[0])" +
                        "document.getElementsByClassName('page-c-items')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-list-app')[0])" +
                        "document.getElementsByClassName('m-list-app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-navigation')[0])" +
                        "document.getElementsByClassName('m-navigation')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqylink-guide')[0])" +
                        "document.getElementsByClassName('m-iqylink-guide')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-videoPlay-toolBar')[0])" +
                        "document.getElementsByClassName('m-videoPlay-toolBar')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-box m-box-borderST')[0])" +
                        "document.getElementsByClassName('m-box m-box-borderST')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-hotWords-bottom')[0])" +
                        "document.getElementsByClassName('m-hotWords-bottom')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqylink-diversion')[0])" +
                        "document.getElementsByClassName('m-iqylink-diversion')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqyGuide-layer')[0])" +
                        "document.getElementsByClassName('m-iqyGuide-layer')[0].style.display='none';" +

                        "if(document.getElementsByClassName('iqiyi-h5-empty header_app')[0])" +
                        "document.getElementsByClassName('iqiyi-h5-empty header_app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('header_login')[0])" +
                        "document.getElementsByClassName('header_login')[0].style.display='none';" +

                        "if(document.getElementsByClassName('site_nav')[0])" +
                        "document.getElementsByClassName('site_nav')[0].style.display='none';" +

                        "if(document.getElementsByClassName('router-link-active headerLogo-iqiyi')[0])" +
                        "document.getElementsByClassName('router-link-active headerLogo-iqiyi')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-pp-entrance')[0])" +
                        "document.getElementsByClassName('m-pp-entrance')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-videoUser-spacing m-videoUserSpace-two')[0])" +
                        "document.getElementsByClassName('m-videoUser-spacing m-videoUserSpace-two')[0].style.display='none';" +

                        "if(document.getElementsByClassName('c-link laqi')[0])" +
                        "document.getElementsByClassName('c-link laqi')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-player-tip m-vipPlayer-tip')[0])" +
                        "document.getElementsByClassName('m-player-tip m-vipPlayer-tip')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-video-pp')[0])" +
                        "document.getElementsByClassName('m-video-pp')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-pic-list m-sliding-list').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-pic-list m-sliding-list');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('li').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('li');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon c-picicon-vipType').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-picicon-vipType');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}if(tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-self').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-self');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}if(tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-onlyPlay').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-onlyPlay');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}}}}}" +

                        "if(document.getElementsByClassName('m-album-num clearfix').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-album-num clearfix');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('div').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('div');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip');"+
                        "if(vipType[0]){if(tabsitem[i])tabsitem[i].style.display='none';}"+
                        "}}}}}" +

                        "if(document.getElementsByClassName('m-sliding-list').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-sliding-list');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('div').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('div');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip');"+
                        "if(vipType[0]){if(tabsitem[i])tabsitem[i].style.display='none';}"+
                        "}}}}}"+

                        "if(document.getElementsByClassName('c-sortlist-item').length>0)" +
                        "{var list=document.getElementsByClassName('c-sortlist-item');"+
                        "for(var i = 0;i<(list.length);i++)"+
                        "{if(list[i].innerHTML.indexOf('付费')>=0)"+
                        "list[i].style.display='none';}}"+



                        "if(document.getElementsByClassName('privilege-wrap swiper-video-list')[0])" +
                        "document.getElementsByClassName('privilege-wrap swiper-video-list')[0].style.display='none';"+

                        "if(document.getElementsByClassName('vip-no-try')[0])" +
                        "document.getElementsByClassName('vip-no-try')[0].style.display='none';"+

                        "if(document.getElementsByClassName('privilege-btn')[0])" +
                        "document.getElementsByClassName('privilege-btn')[0].style.display='none';"+

                        "if(document.getElementsByClassName('swiper-video-list video-select-num').length>0)" +
                        "{var list=document.getElementsByClassName('swiper-video-list video-select-num');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var liitem=list[0].getElementsByTagName('li');"+
                        "for(var i = 0;i<(liitem.length);i++)"+
                        "{if(liitem[i].getElementsByClassName('tips').length>0)"+
                        "liitem[i].style.display='none';}}}"+
                        "}";
                // Declares the script for this host; its nested loops re-scan every list on each
                // tick.
                view.loadUrl(ADBlock);
                // Starts the 100 millisecond poll, so badges on items loaded by scrolling are
                // hidden shortly after they appear.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Seventh host test, separate from the previous one; the two host strings differ
            // before the shared suffix.
            if(currentUrl != null && currentUrl.contains("manhua.iqiyi.com")) {
                // Lock masks and tag images are deleted with the count-down, remove-first loop,
                // which empties the live collection. In the episode list, an entry is removed when
                // its lock icon's inline display is not none. The catalog and popup lists require
                // inline display to be exactly block, so an icon shown only through a stylesheet
                // leaves its entry in place. label-box index 18, the nineteenth, is hidden by
                // position. The link-and-image insertion near the end checks first for its own
                // class, so it happens only once: on the next tick the image exists and the block
                // is skipped.
                ADBlock = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('ad-time-area2').length>0)" +
                        "{var adtimearea2=document.getElementsByClassName('ad-time-area2');" +
                        "if(adtimearea2[0].getElementsByClassName('mg-stat').length>0)" +
                        "{var mgstat=adtimearea2[0].getElementsByClassName('mg-stat');" +
                        "if(mgstat[0]!=null)" +
                        "mgstat[0].style.display='none';" +
                        "}" +
                        "}" +
                        "if(document.getElementsByClassName('logo')[0])" +
                        "                                       document.getElementsByClassName('logo')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('mg-footer-copyright')[0])" +
                        "                               document.getElementsByClassName('mg-footer-copyright')[0].style.display='none';" +

                        "       if(document.getElementsByClassName('nav-wrap')[0])" +
                        "                                  document.getElementsByClassName('nav-wrap')[0].style.display='none';" +

                        "  if(document.getElementsByClassName('video-area-bar fstp-mark')[0])" +
                        "                 document.getElementsByClassName('video-area-bar fstp-mark')[0].style.display='none';" +

                        "  if(document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0])" +
                        "              document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0].style.display='none';" +

                        "      if(document.getElementsByClassName('video-about mg-stat')[0])" +
                        "                   document.getElementsByClassName('video-about mg-stat')[0].style.display='none';" +

                        "              if(document.getElementsByClassName('video-comment')[0])" +
                        "        document.getElementsByClassName('video-comment')[0].style.display='none';" +

                        "             if(document.getElementsByClassName('m-vip-list')[0])" +
                        "         document.getElementsByClassName('m-vip-list')[0].style.display='none';" +

                        "             if(document.getElementsByClassName('iconfont-v3 v3-player')[0])" +
                        "            document.getElementsByClassName('iconfont-v3 v3-player')[0].style.display='none';" +

                        "               if(document.getElementsByClassName('iconfont-v3 v3-story')[0])" +
                        "           document.getElementsByClassName('iconfont-v3 v3-story')[0].style.display='none';" +

                        "                    if(document.getElementsByClassName('header-logo')[0])" +
                        "     document.getElementsByClassName('header-logo')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('guide-place')[0])" +
                        "         document.getElementsByClassName('guide-place')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('weui-tabbar__item')[2])" +
                        "  document.getElementsByClassName('weui-tabbar__item')[2].style.display='none';" +

                        "                       if(document.getElementsByClassName('mine-login')[0])" +
                        "              document.getElementsByClassName('mine-login')[0].style.display='none';" +

                        "                    if(document.getElementsByClassName('mine-fun')[0])" +
                        "     document.getElementsByClassName('mine-fun')[0].style.display='none';" +

                        "           if(document.getElementsByClassName('reader-follow')[0])" +
                        "  document.getElementsByClassName('reader-follow')[0].style.display='none';" +

                        "                if(document.getElementsByClassName('guide-place')[1])" +
                        "         document.getElementsByClassName('guide-place')[1].style.display='none';" +

                        "             if(document.getElementsByClassName('detail-fun')[0])" +
                        "        document.getElementsByClassName('detail-fun')[0].style.display='none';" +

                        "          if(document.getElementsByClassName('suction-left')[0])" +
                        "     document.getElementsByClassName('suction-left')[0].style.display='none';" +

                        "             if(document.getElementsByClassName('fun-pop-btn')[0])" +
                        "        document.getElementsByClassName('fun-pop-btn')[0].style.display='none';" +

                        "if(document.getElementsByClassName('taro-text fun-pop-guide-text fun-pop-guide-text1')[0])" +
                        "document.getElementsByClassName('taro-text fun-pop-guide-text fun-pop-guide-text1')[0].innerHTML = '更多章节更新中...敬请期待！';" +

                        "if(document.getElementsByClassName('taro-text fun-pop-guide-text fun-pop-guide-text2')[0])" +
                        "document.getElementsByClassName('taro-text fun-pop-guide-text fun-pop-guide-text2')[0].style.display='none';" +

                        "if(document.getElementsByClassName('item-mask').length>0)" +
                        "{var box=document.getElementsByClassName('item-mask');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();}}" +

                        "if(document.getElementsByClassName('taro-img item-lock').length>0)" +
                        "{var box=document.getElementsByClassName('taro-img item-lock');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();}}" +

                        "if(document.getElementsByClassName('reader-follow')[1])" +
                        "document.getElementsByClassName('reader-follow')[1].style.display='none';" +

                        "if(document.getElementsByClassName('guide-place')[2])" +
                        "document.getElementsByClassName('guide-place')[2].style.display='none';" +

                        "if(document.getElementsByClassName('label-box')[18])" +
                        "document.getElementsByClassName('label-box')[18].style.display='none';" +

                        "if(document.getElementsByClassName('info-follow')[0])" +
                        "document.getElementsByClassName('info-follow')[0].style.display='none';" +

                        "if(document.getElementsByClassName('reader-download-pop-mask')[0])" +
                        "document.getElementsByClassName('reader-download-pop-mask')[0].style.display='none';" +

                        "if(document.getElementsByClassName('reader-download-pop-box pop-translate-up')[0])" +
                        "document.getElementsByClassName('reader-download-pop-box pop-translate-up')[0].style.display='none';" +

                        "if(document.getElementsByClassName('taro-img cardthree-image-tag').length>0)" +
                        "{var box=document.getElementsByClassName('taro-img cardthree-image-tag');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();}}" +

                        "if(document.getElementsByClassName('guide-place').length>0)" +
                        "{var box=document.getElementsByClassName('guide-place');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "if(box[0]){box[0].remove();}}" +

                        "if(document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-y columnepisode-body').length>0)" +
                        "{var box=document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-y columnepisode-body');"+
                        "if(box[0].getElementsByClassName('episodelist-container').length>0)" +
                        "{var sli=box[0].getElementsByClassName('episodelist-container');" +
                        "for(var i = sli.length-1;i>=0;i--)" +
                        "{if(sli[i].getElementsByClassName('episodelist-image').length>0)" +
                        "{var coverbox=sli[i].getElementsByClassName('episodelist-image');" +
                        "if(coverbox[0].getElementsByClassName('episodelist-lock-mask').length>0){" +
                        "var cover=coverbox[0].getElementsByClassName('episodelist-lock-mask');" +
                        "if(cover[0].getElementsByClassName('taro-img episodelist-lock-icon').length>0){" +
                        "var locked=cover[0].getElementsByClassName('taro-img episodelist-lock-icon');" +
                        "if(locked[0].style.display!='none'){sli[i].remove();}}}}}}}" +

                        "if(document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-y catalog-body').length>0)" +
                        "{var obox=document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-y catalog-body');"+
                        "if(obox[0].getElementsByClassName('catalog-list').length>0)" +
                        "{var lis=obox[0].getElementsByClassName('catalog-list');" +
                        "for(var i = lis.length-1;i>=0;i--)" +
                        "{if(lis[i].getElementsByClassName('taro-img catalog-lock-icon').length>0)" +
                        "{var lockicon=lis[i].getElementsByClassName('taro-img catalog-lock-icon');"+
                        "if(lockicon[0].style.display=='block'){lis[i].remove();}}}}}" +
                        "if(document.getElementsByClassName('popupepisode-body').length>0)" +
                        "{var obox=document.getElementsByClassName('popupepisode-body');"+
                        "if(obox[0].getElementsByClassName('item-box').length>0)" +
                        "{var lis=obox[0].getElementsByClassName('item-box');" +
                        "for(var i = lis.length-1;i>=0;i--)" +
                        "{if(lis[i].getElementsByClassName('taro-img item-fun-icon').length>0)" +
                        "{var lockicon=lis[i].getElementsByClassName('taro-img item-fun-icon');"+
                        "if(lockicon[0].style.display=='block'){lis[i].remove();}}}}}" +

                        "if(document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-x allepisode-row-scroll').length>0)" +
                        "{var obox=document.getElementsByClassName('taro-scroll taro-scroll-view__scroll-x allepisode-row-scroll');"+
                        "if(obox[0].getElementsByClassName('scroll-item-box').length>0)" +
                        "{var lis=obox[0].getElementsByClassName('scroll-item-box');" +
                        "for(var i = lis.length-1;i>=0;i--)" +
                        "{if(lis[i].getElementsByClassName('taro-img item-fun-icon').length>0)" +
                        "{var lockicon=lis[i].getElementsByClassName('taro-img item-fun-icon');"+
                        "if(lockicon[0].style.display=='block'){lis[i].remove();}}}}}" +

                        "if(document.getElementsByClassName('taro-img cardone-image-tag').length>0)" +
                        "{var box=document.getElementsByClassName('taro-img cardone-image-tag');" +
                        "for(var i = box.length-1;i>=0;i--)" +
                        "{box[0].remove();}}" +

                        "if(document.getElementsByClassName('footer clearfix')[0])" +
                        "document.getElementsByClassName('footer clearfix')[0].style.display='none';"+

                        "if(document.getElementById('mg-header-bar'))" +
                        "{var mgheaderbar=document.getElementById('mg-header-bar');"+
                        "if(mgheaderbar.getElementsByClassName('logo').length>0)" +
                        "{var logo=mgheaderbar.getElementsByClassName('logo');"+
                        "if(logo[0])logo[0].style.display='none';}}"+

                        "if(document.getElementsByClassName('privilege-wrap swiper-video-list')[0])" +
                        "document.getElementsByClassName('privilege-wrap swiper-video-list')[0].style.display='none';"+

                        "if(document.getElementsByClassName('vip-no-try')[0])" +
                        "document.getElementsByClassName('vip-no-try')[0].style.display='none';"+

                        "if(document.getElementsByClassName('privilege-btn')[0])" +
                        "document.getElementsByClassName('privilege-btn')[0].style.display='none';"+

                        "if(!document.getElementsByClassName('link-app-img')[0])" +
                        "{var oLi=document.createElement('a');"+
                        "var oA=document.createElement('img');"+
                        "oLi.setAttribute('href','https://msou.pptv.com/s_video/pg_land?location=m_search');"+
                        "oA.setAttribute('class','link-app-img');"+
                        "oA.setAttribute('src','http://cdn.example/sousuo1.png');"+
                        "oLi.appendChild(oA);"+
                        "if(document.getElementsByClassName('category-nav')[0])" +
                        "{var obox=document.getElementsByClassName('category-nav')[0];"+
                        "obox.appendChild(oLi);" +
                        "}}"+

                        "if(document.getElementsByClassName('swiper-video-list video-select-num').length>0)" +
                        "{var list=document.getElementsByClassName('swiper-video-list video-select-num');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var liitem=list[0].getElementsByTagName('li');"+
                        "for(var i = 0;i<(liitem.length);i++)"+
                        "{if(liitem[i].getElementsByClassName('tips').length>0)"+
                        "liitem[i].style.display='none';}}}" +
                        "}";
                // Declares this host's hideOther; its one-time insertion relies on the class check
                // rather than on this declaration running only once.
                view.loadUrl(ADBlock);
                // Polls at 100 milliseconds. If category-nav is not there yet when a tick runs,
                // the link is built but not attached, and a later tick tries again.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Eighth host test. Because this host string is short, contains matches it in any
            // address where it appears, including as part of a longer host name.
            if(currentUrl != null && currentUrl.contains("2345.com")) {
                // The longest script: a long run of single-element hides by class or fixed id,
                // several copied from the scripts above. li entries of clearfix mgui-long3-list
                // holding a tips element are removed from last to first. head-nav loses its first
                // li, every layout-discuss and layout_ads block is hidden, and episode entries
                // with an item_imgtag are hidden. A link with an image is appended to head-nav
                // when no element with the image's class exists. If head-nav is missing, the new
                // nodes are left unattached and the next tick builds them again.
                ADBlock = "javascript:function hideOther() {" +
                        "if(document.getElementsByClassName('ad-time-area2').length>0)" +
                        "{var adtimearea2=document.getElementsByClassName('ad-time-area2');" +
                        "if(adtimearea2[0].getElementsByClassName('mg-stat').length>0)" +
                        "{var mgstat=adtimearea2[0].getElementsByClassName('mg-stat');" +
                        "if(mgstat[0]!=null)" +
                        "mgstat[0].style.display='none';" +
                        "}" +
                        "}" +

                        "if(document.getElementsByClassName('btn_user_text U_color_b')[0])" +
                        "document.getElementsByClassName('btn_user_text U_color_b')[0].style.display='none';" +

                        "if(document.getElementsByClassName('mod_box mod_game_rec')[0])" +
                        "document.getElementsByClassName('mod_box mod_game_rec')[0].style.display='none';" +

                        "if(document.getElementsByClassName('source_container swiper-wrapper')[0])" +
                        "document.getElementsByClassName('source_container swiper-wrapper')[0].style.display='none';" +

                        "if(document.getElementsByClassName('mod_source_box mod_source_box_fixed')[0])" +
                        "document.getElementsByClassName('mod_source_box mod_source_box_fixed')[0].style.display='none';" +

                        "   if(document.getElementsByClassName('mod_box mod_comment')[0])" +
                        "                                                              document.getElementsByClassName('mod_box mod_comment')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn_user_hd js_open_app')[0])" +
                        "document.getElementsByClassName('btn_user_hd js_open_app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('page-c-items')[0])" +
                        "document.getElementsByClassName('page-c-items')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-list-app')[0])" +
                        "document.getElementsByClassName('m-list-app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-navigation')[0])" +
                        "document.getElementsByClassName('m-navigation')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqylink-guide')[0])" +
                        "document.getElementsByClassName('m-iqylink-guide')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-videoPlay-toolBar')[0])" +
                        "document.getElementsByClassName('m-videoPlay-toolBar')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-box m-box-borderST')[0])" +
                        "document.getElementsByClassName('m-box m-box-borderST')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-hotWords-bottom')[0])" +
                        "document.getElementsByClassName('m-hotWords-bottom')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqylink-diversion')[0])" +
                        "document.getElementsByClassName('m-iqylink-diversion')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-iqyGuide-layer')[0])" +
                        "document.getElementsByClassName('m-iqyGuide-layer')[0].style.display='none';" +

                        "if(document.getElementsByClassName('iqiyi-h5-empty header_app')[0])" +
                        "document.getElementsByClassName('iqiyi-h5-empty header_app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('header_login')[0])" +
                        "document.getElementsByClassName('header_login')[0].style.display='none';" +

                        "if(document.getElementsByClassName('site_nav')[0])" +
                        "document.getElementsByClassName('site_nav')[0].style.display='none';" +

                        "if(document.getElementsByClassName('router-link-active headerLogo-iqiyi')[0])" +
                        "document.getElementsByClassName('router-link-active headerLogo-iqiyi')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-pp-entrance')[0])" +
                        "document.getElementsByClassName('m-pp-entrance')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-videoUser-spacing m-videoUserSpace-two')[0])" +
                        "document.getElementsByClassName('m-videoUser-spacing m-videoUserSpace-two')[0].style.display='none';" +

                        "if(document.getElementsByClassName('c-link laqi')[0])" +
                        "document.getElementsByClassName('c-link laqi')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-player-tip m-vipPlayer-tip')[0])" +
                        "document.getElementsByClassName('m-player-tip m-vipPlayer-tip')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-video-pp')[0])" +
                        "document.getElementsByClassName('m-video-pp')[0].style.display='none';" +

                        "if(document.getElementsByClassName('button clearfix')[0])" +
                        "document.getElementsByClassName('button clearfix')[0].style.display='none';" +

                        "if(document.getElementsByClassName('source-hd clearfix')[0])" +
                        "document.getElementsByClassName('source-hd clearfix')[0].style.display='none';" +

                        "if(document.getElementsByClassName('footer_intro')[0])" +
                        "document.getElementsByClassName('footer_intro')[0].style.display='none';" +

                        "if(document.getElementsByClassName('button clearfix')[0])" +
                        "document.getElementsByClassName('button clearfix')[0].style.display='none';" +

                        "if(document.getElementById('iframeu3512136_0'))" +
                        "document.getElementById('iframeu3512136_0').style.display='none';" +

                        "if(document.getElementById('iframeu3512136_1'))" +
                        "document.getElementById('iframeu3512136_1').style.display='none';" +

                        "if(document.getElementById('iframeu3512136_2'))" +
                        "document.getElementById('iframeu3512136_2').style.display='none';" +

                        "if(document.getElementById('iframeu3469345_0'))" +
                        "document.getElementById('iframeu3469345_0').style.display='none';" +

                        "if(document.getElementById('iframeu3469345_1'))" +
                        "document.getElementById('iframeu3469345_1').style.display='none';" +

                        "if(document.getElementById('ppmob-user'))" +
                        "document.getElementById('ppmob-user').style.display='none';" +

                        "if(document.getElementsByClassName('h_logo')[0])" +
                        "document.getElementsByClassName('h_logo')[0].style.display='none';" +

                        "if(document.getElementsByClassName('video_func')[0])" +
                        "document.getElementsByClassName('video_func')[0].style.display='none';" +

                        "if(document.getElementsByClassName('foot_a_app tap_link')[0])" +
                        "document.getElementsByClassName('foot_a_app tap_link')[0].style.display='none';" +

                        "if(document.getElementsByClassName('foot_banner')[0])" +
                        "document.getElementsByClassName('foot_banner')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m_copyright')[0])" +
                        "document.getElementsByClassName('m_copyright')[0].style.display='none';" +

                        "if(document.getElementsByClassName('channel icon-channel')[0])" +
                        "document.getElementsByClassName('channel icon-channel')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn_promotion js_buildUrl')[0])" +
                        "document.getElementsByClassName('btn_promotion js_buildUrl')[0].style.display='none';" +

                        "if(document.getElementsByClassName('video_function video_function_new')[0])" +
                        "document.getElementsByClassName('video_function video_function_new')[0].style.display='none';" +

                        "if(document.getElementsByClassName('mod_box mod_sideslip_privileges U_box_bg_a')[0])" +
                        "document.getElementsByClassName('mod_box mod_sideslip_privileges U_box_bg_a')[0].style.display='none';"+

                        "if(document.getElementsByClassName('player_viptips')[0])" +
                        "document.getElementsByClassName('player_viptips')[0].style.display='none';"+

                        "if(document.getElementsByClassName('iconfont-v3 v3-arr-down')[0])" +
                        "document.getElementsByClassName('iconfont-v3 v3-arr-down')[0].style.display='none';"+

                        "if(document.getElementsByClassName('iconfont-v3 v3-player')[0])" +
                        "document.getElementsByClassName('iconfont-v3 v3-player')[0].style.display='none';"+

                        "if(document.getElementsByClassName('go2back')[0])" +
                        "document.getElementsByClassName('go2back')[0].style.display='none';"+

                        "if(document.getElementsByClassName('history')[0])" +
                        "document.getElementsByClassName('history')[0].style.display='none';"+

                        "if(document.getElementsByClassName('logo')[0])" +
                        "document.getElementsByClassName('logo')[0].style.display='none';"+

                        "if(document.getElementsByClassName('m_listarea')[4])" +
                        "document.getElementsByClassName('m_listarea')[4].style.display='none';"+

                        "if(document.getElementsByClassName('m_listarea')[5])" +
                        "document.getElementsByClassName('m_listarea')[5].style.display='none';"+

                        "if(document.getElementsByClassName('b-link')[0])" +
                        "document.getElementsByClassName('b-link')[0].style.display='none';"+

                        "if(document.getElementsByClassName('b-link')[1])" +
                        "document.getElementsByClassName('b-link')[1].style.display='none';"+

                        "if(document.getElementsByClassName('m-link_area')[0])" +
                        "document.getElementsByClassName('m-link_area')[0].style.display='none';"+

                        "if(document.getElementsByClassName('clearfix b-btn_top')[0])" +
                        "document.getElementsByClassName('clearfix b-btn_top')[0].style.display='none';"+

                        "if(document.getElementsByClassName('copyright')[0])" +
                        "document.getElementsByClassName('copyright')[0].style.display='none';"+

                        "if(document.getElementsByClassName('mg-footer-copyright')[0])" +
                        "document.getElementsByClassName('mg-footer-copyright')[0].style.display='none';"+

                        "if(document.getElementsByClassName('nav-wrap')[0])" +
                        "document.getElementsByClassName('nav-wrap')[0].style.display='none';"+

                        "if(document.getElementsByClassName('video-area-bar fstp-mark')[0])" +
                        "document.getElementsByClassName('video-area-bar fstp-mark')[0].style.display='none';"+

                        "if(document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0])" +
                        "document.getElementsByClassName('mg-app-swip mg-app-swip-on')[0].style.display='none';"+

                        "if(document.getElementsByClassName('video-about mg-stat')[0])" +
                        "document.getElementsByClassName('video-about mg-stat')[0].style.display='none';"+

                        "if(document.getElementsByClassName('video-comment')[0])" +
                        "document.getElementsByClassName('video-comment')[0].style.display='none';"+

                        "if(document.getElementsByClassName('m-vip-list')[0])" +
                        "document.getElementsByClassName('m-vip-list')[0].style.display='none';"+

                        "if(document.getElementsByClassName('ad-banner')[0])" +
                        "document.getElementsByClassName('ad-banner')[0].style.display='none';"+

                        "if(document.getElementsByClassName('ad-fixed-bar')[0])" +
                        "document.getElementsByClassName('ad-fixed-bar')[0].style.display='none';"+

                        "if(document.getElementsByClassName('privilege-wrap swiper-video-list')[0])" +
                        "document.getElementsByClassName('privilege-wrap swiper-video-list')[0].style.display='none';"+

                        "if(document.getElementsByClassName('privilege-btn')[0])" +
                        "document.getElementsByClassName('privilege-btn')[0].style.display='none';"+

                        "if(document.getElementsByClassName('vip-no-try')[0])" +
                        "document.getElementsByClassName('vip-no-try')[0].style.display='none';"+

                        "if(document.getElementsByClassName('clearfix mgui-long3-list').length>0)" +
                        "{var list=document.getElementsByClassName('clearfix mgui-long3-list');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var obox=list[0].getElementsByTagName('li');"+
                        "for(var i = obox.length-1;i>=0;i--)"+
                        "{if(obox[i].getElementsByClassName('tips').length>0)"+
                        "{var tips=obox[i].getElementsByClassName('tips');"+
                        "if(tips[0]!=null){if(obox[i]!=null)"+
                        "obox[i].remove();}}}}}"+


                        "if(document.getElementsByClassName('m-pic-list m-sliding-list').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-pic-list m-sliding-list');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('li').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('li');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon c-picicon-vipType').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-picicon-vipType');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}if(tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-self').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-self');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}if(tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-onlyPlay').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon c-superscript c-superscript-onlyPlay');"+
                        "if(vipType[0]){vipType[0].style.display='none';}"+
                        "}}}}}" +

                        "if(document.getElementsByClassName('m-album-num clearfix').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-album-num clearfix');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('div').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('div');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip');"+
                        "if(vipType[0]){if(tabsitem[i])tabsitem[i].style.display='none';}"+
                        "}}}}}" +

                        "if(document.getElementsByClassName('m-sliding-list').length>0)" +
                        "{var blocks=document.getElementsByClassName('m-sliding-list');"+
                        "for(var j = 0;j<(blocks.length);j++)"+
                        "{if(blocks[j].getElementsByTagName('div').length>0){"+
                        "var tabsitem=blocks[j].getElementsByTagName('div');"+
                        "for(var i = 0;i<(tabsitem.length);i++)" +
                        "{if(tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip').length>0)" +
                        "{var vipType=tabsitem[i].getElementsByClassName('c-picicon-s c-picicon-vip');"+
                        "if(vipType[0]){if(tabsitem[i])tabsitem[i].style.display='none';}"+
                        "}}}}}"+

                        "if(document.getElementsByClassName('c-sortlist-item').length>0)" +
                        "{var list=document.getElementsByClassName('c-sortlist-item');"+
                        "for(var i = 0;i<(list.length);i++)"+
                        "{if(list[i].innerHTML.indexOf('付费')>=0)"+
                        "list[i].style.display='none';}}"+

                        "if(document.getElementsByClassName('head-nav clearfix').length>0)" +
                        "{var list=document.getElementsByClassName('head-nav clearfix');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var liitem=list[0].getElementsByTagName('li');"+
                        "if(liitem[0])" +
                        "liitem[0].style.display='none';}}"+


                        "if(document.getElementsByClassName('layout layout-discuss').length>0)" +
                        "{var list=document.getElementsByClassName('layout layout-discuss');"+
                        "for(var i = 0;i<(list.length);i++)" +
                        "{if(list[i])" +
                        "list[i].style.display='none';}}"+

                        "if(document.getElementsByClassName('layout layout_ads').length>0)" +
                        "{var list=document.getElementsByClassName('layout layout_ads');"+
                        "for(var i = 0;i<(list.length);i++)" +
                        "{if(list[i])" +
                        "list[i].style.display='none';}}"+

                        "if(document.getElementsByClassName('swiper-video-list video-select-num').length>0)" +
                        "{var list=document.getElementsByClassName('swiper-video-list video-select-num');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var liitem=list[0].getElementsByTagName('li');"+
                        "for(var i = 0;i<(liitem.length);i++)"+
                        "{if(liitem[i].getElementsByClassName('tips').length>0)"+
                        "liitem[i].style.display='none';}}}"+

                        "if(document.getElementsByClassName('mod_list_slider mod_list_episodes').length>0)" +
                        "{var list=document.getElementsByClassName('mod_list_slider mod_list_episodes');"+
                        "if(list[0].getElementsByTagName('li').length>0)"+
                        "{var liitem=list[0].getElementsByTagName('li');"+
                        "for(var i = 0;i<(liitem.length);i++)"+
                        "{if(liitem[i].getElementsByClassName('item_imgtag').length>0)"+
                        "liitem[i].style.display='none';}}}"+

                        "if(document.getElementsByClassName('footer clearfix')[0])" +
                        "document.getElementsByClassName('footer clearfix')[0].style.display='none';"+

                        "if(!document.getElementsByClassName('mwc_icon_search1')[0])" +
                        "{var oLi=document.createElement('a');"+
                        "var oA=document.createElement('img');"+
                        "oLi.setAttribute('href','http://m.mgtv.com/search/?dq=');"+
                        "oA.setAttribute('class','mwc_icon_search1');"+
                        "oA.setAttribute('src','http://cdn.example/sousuo.png');"+
                        "oLi.appendChild(oA);"+
                        "if(document.getElementsByClassName('head-nav clearfix')[0])" +
                        "{var obox=document.getElementsByClassName('head-nav clearfix')[0];"+
                        "obox.appendChild(oLi);" +
                        "}}"+

                        "}";
                // Declares the definition before the poll, as every branch does.
                view.loadUrl(ADBlock);
                // Starts the 100 millisecond poll for this host.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }
            // Ninth host test, again an independent if that matches on substring.
            if(currentUrl != null && currentUrl.contains("m.fun.tv")) {
                // Torrent grid items carrying an ico-vip are removed from last to first, then
                // every remaining ico-vip on the page is hidden. Because the removal runs first,
                // the hide loop only meets badges outside those grid items. Other blocks hide the
                // navigation, banner, floating buttons and footer.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('g-nav')[0])" +
                        "document.getElementsByClassName('g-nav')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-a-banner-wrap f-mgb')[0])" +
                        "document.getElementsByClassName('m-a-banner-wrap f-mgb')[0].style.display='none';" +

                        "if(document.getElementsByClassName('m-gotop z-10')[0])" +
                        "document.getElementsByClassName('m-gotop z-10')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn mall')[0])" +
                        "document.getElementsByClassName('btn mall')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn gotop')[0])" +
                        "document.getElementsByClassName('btn gotop')[0].style.display='none';" +

                        "if(document.getElementsByClassName('btn refresh')[0])" +
                        "document.getElementsByClassName('btn refresh')[0].style.display='none';" +

                        "if(document.getElementsByClassName('g-ft m-footer')[0])" +
                        "document.getElementsByClassName('g-ft m-footer')[0].style.display='none';" +

                        "if(document.getElementsByClassName('f-fl f-pdlr-10')[0])" +
                        "document.getElementsByClassName('f-fl f-pdlr-10')[0].style.display='none';" +

                        "if(document.getElementsByClassName('icons-app')[0])" +
                        "document.getElementsByClassName('icons-app')[0].style.display='none';" +

                        "if(document.getElementsByClassName('i-uniE904 f-pdlr-10')[0])" +
                        "document.getElementsByClassName('i-uniE904 f-pdlr-10')[0].style.display='none';" +

                        "if(document.getElementsByClassName('i-4 f-pdlr-8')[0])" +
                        "document.getElementsByClassName('i-4 f-pdlr-8')[0].style.display='none';" +

                        "if(document.getElementsByClassName('vip-tip')[0])" +
                        "document.getElementsByClassName('vip-tip')[0].style.display='none';" +

                        "if(document.getElementsByClassName('j-torr-wrap j-torr-swipe v-torr-grid').length>0)" +
                        "{var list=document.getElementsByClassName('j-torr-wrap j-torr-swipe v-torr-grid');"+
                        "if(list[0].getElementsByClassName('j-item torr-item').length>0)"+
                        "{var obox=list[0].getElementsByClassName('j-item torr-item');"+
                        "for(var i = obox.length-1;i>=0;i--)"+
                        "{if(obox[i].getElementsByClassName('ico-vip').length>0)"+
                        "{var tips=obox[i].getElementsByClassName('ico-vip');"+
                        "if(tips[0]!=null){if(obox[i]!=null)"+
                        "obox[i].remove();}}}}}" +

                        "if(document.getElementsByClassName('ico-vip').length>0)" +
                        "{var list=document.getElementsByClassName('ico-vip');"+
                        "for(var i = 0;i<(list.length);i++)" +
                        "{if(list[i]!=null)" +
                        "list[i].style.display='none';}}"+

                        "}";
                // Loads the definition for this host.
                view.loadUrl(ADBlock);
                // Polls at 100 milliseconds, so grid items loaded later are removed on the
                // following tick.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            // Tenth and last host test. An address matching none of the ten leaves ADBlock empty
            // and loads nothing.
            if(currentUrl != null && currentUrl.contains("m.diyring.cc")) {
                // Hides every element carrying the class icon and every element carrying both
                // login-btn and flex-not-shrink, plus a few fixed ids and classes.
                // getElementsByClassName matches whole class tokens, so an element with classes
                // icon and big is hidden, while one whose only class is icon-x is not.
                ADBlock = "javascript:function hideOther() {" +

                        "if(document.getElementsByClassName('nav-right-icon')[0])" +
                        "                                                                document.getElementsByClassName('nav-right-icon')[0].style.display='none';" +

                        "   if(document.getElementsByClassName('floating-btn')[0])" +
                        "                                                           document.getElementsByClassName('floating-btn')[0].style.display='none';" +

                        "                                         if(document.getElementById('mod_down_2'))" +
                        "                                                                        document.getElementById('mod_down_2').style.display='none';" +

                        "                                                      if(document.getElementById('mod_down_1'))" +
                        "                                                                        document.getElementById('mod_down_1').style.display='none';" +

                        "                                            if(document.getElementsByClassName('login-btn flex-not-shrink 0')[0])" +
                        "                                                           document.getElementsByClassName('login-btn flex-not-shrink 0')[0].style.display='none';" +

                        "    if(document.getElementsByClassName('login-btn flex-not-shrink').length>0)" +
                        "                                                       {" +
                        "                                                                                                                var box=document.getElementsByClassName('login-btn flex-not-shrink');" +

                        "           for(var i = 0;i<(box.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                box[i].style.display='none';" +
                        "                                                                          }" +
                        "                                                                                                                } " +

                        "if(document.getElementsByClassName('icon').length>0)" +
                        "                                                       {" +
                        "                                                                                                                var box=document.getElementsByClassName('icon');" +

                        "           for(var i = 0;i<(box.length);i++)" +
                        "                                                                                {" +
                        "                                                                                                                if(box[i])box[i].style.display='none';" +
                        "                                                                          }" +
                        "                                                                                                                } " +

                        "}";
                // Declares this host's hideOther before the timer, in the same order as every
                // branch above.
                view.loadUrl(ADBlock);
                // Starts the poll. Like the other branches it runs again on each later progress
                // update of the same page.
                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

        }

        /**
         * Called when page content asks for full screen, typically video. Landscape is requested
         * and the WebView is hidden before the duplicate check. A second request while a view is
         * already showing is therefore refused through its own callback and returns, leaving the
         * first view, landscape, and the hidden WebView as they were.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Orientation is requested on the host activity. onHideCustomView later forces
            // portrait, not the orientation that was in effect before.
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // GONE rather than INVISIBLE, so the WebView gives up its layout space to the
            // container. handleBackKey also tests for GONE before navigating.
            webView.setVisibility(View.GONE);
            if (customView != null) {
                // Refusing the new view through its own callback tells the WebView it was
                // dismissed, so the page does not wait for a view that is never added.
                callback.onCustomViewHidden();
                return;
            }
            // The page-supplied view is added to the container. A view can have only one parent,
            // which is one reason the duplicate check returns before this point.
            customViewContainer.addView(view);

            // customView and customViewCallback are stored together so onHideCustomView can remove
            // this exact view and notify the matching callback.
            customView = view;
            customViewCallback = callback;
            // The container is made visible only after the view is inside it, so it never appears
            // empty in place of the WebView.
            customViewContainer.setVisibility(View.VISIBLE);
        }
        /**
         * Turns a page's alert() into a long toast on the host activity and confirms at once.
         * Returning true tells the WebView the alert was handled here, so it shows no dialog of
         * its own.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shown with hostActivity as context, so this needs the fragment to still be attached
            // when the page raises the alert.
            Toast.makeText(hostActivity,message,Toast.LENGTH_LONG).show();
            // confirm() must be called on the JsResult; otherwise the script that called alert()
            // stays blocked waiting for an answer.
            result.confirm();
            return true;
        }

        /**
         * Returns loadingProgressView as it stands. No code in this fragment assigns it, so the
         * value is null unless something else sets the public field.
         */
        @Override
        public View getVideoLoadingProgressView() {
            return loadingProgressView;
        }

        /**
         * Decodes the poster from resources on the first request and returns the same bitmap after
         * that, so repeated video elements do not decode it again.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (defaultVideoPoster == null) {
                // Uses the fragment's getResources(), which needs the fragment attached to a
                // context; a first call after detach would throw IllegalStateException.
                defaultVideoPoster = BitmapFactory.decodeResource(getResources(),R.drawable.logo1);
            }
            return defaultVideoPoster;
        }

        /**
         * Public field read by getVideoLoadingProgressView. Java allows a field to be declared
         * after the methods that use it.
         */
        public View loadingProgressView;

        /**
         * Reverses onShowCustomView step by step: portrait, hide and detach the view, clear the
         * field, hide the container, notify the WebView, show the WebView. The early return when
         * customView is null makes a second call, or hideCustomView with nothing showing, do
         * nothing at all, orientation included.
         */
        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            // Forces portrait rather than restoring whatever orientation was requested before the
            // video went to landscape.
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Hidden before removal so it does not flash during the layout pass that removing it
            // triggers.
            customView.setVisibility(View.GONE);

            // Removing it from the container frees its parent, so the same view object can be
            // added again on a later onShowCustomView.
            customViewContainer.removeView(customView);
            // Clearing the field is what makes hasCustomView return false and lets the next
            // onShowCustomView pass its duplicate check.
            customView = null;
            customViewContainer.setVisibility(View.GONE);
            // Notifies the WebView through the callback stored with this view. It is non-null here
            // because onShowCustomView always sets it together with customView.
            customViewCallback.onCustomViewHidden();

            // The WebView is shown last, which also lets handleBackKey go back in history again on
            // the next press.
            webView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * WebView client that records each page address for the chrome client, answers sub-resource
     * requests matching UrlFilter rules with an asset image or an empty body, and decides which
     * navigations stay inside the WebView.
     */
    public class InterceptWebViewClient extends WebViewClient {

        /**
         * The last response built for an image-rule match. shouldInterceptRequest runs on WebView
         * background threads, and each match overwrites this field, so it only ever holds the most
         * recent response.
         */
        public WebResourceResponse blockedResponse = null;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Lower-cased so the host tests in onProgressChanged, which use lower-case strings,
            // still match a link typed with upper-case host letters. Every main-frame load that
            // the WebView starts comes through here, including ones begun by a back navigation.
            currentUrl = url.toLowerCase();
        }

        /**
         * Uses the string-based overload; the request-based overload added in API 21 calls it in
         * its default implementation, so both paths reach this code. Image-rule matches get an app
         * asset, block-rule matches get an empty response, and anything else falls through to the
         * default so the WebView fetches it normally. The image rule is tested first, so a URL
         * matching both rules receives the asset image.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Both rule checks receive the lower-cased URL, so an address with an upper-case
            // extension is tested in lower case.
            String lowerUrl = url.toLowerCase();
            // The host activity is passed as the context for the rule check; this is why
            // hostActivity must be set before any page loads.
            if (UrlFilter.matchesImageRule(hostActivity,lowerUrl)) {
                try {
                    // A new stream is opened for each match because a WebResourceResponse reads
                    // its stream once, and one stream cannot serve two requests.
                    InputStream is = hostActivity.getAssets().open(UrlFilter.blockImageAsset);
                    // The MIME type is image/png for every image-rule match, whatever format the
                    // original URL named.
                    blockedResponse = new WebResourceResponse("image/png", "UTF-8", is);
                } catch (IOException e) {
                    // If the asset cannot be opened, the trace is printed and execution falls
                    // through to the return. That return hands back the response from an earlier
                    // match, or null if there was none, in which case the WebView loads the
                    // original image.
                    e.printStackTrace();
                }
                // Returns from inside the image branch, so the block rule below is never consulted
                // for a URL that matched the image rule.
                return blockedResponse;
            }
            // Second rule, tested only for URLs that the image rule did not match.
            if (UrlFilter.matchesBlockRule(hostActivity,lowerUrl)) {
                // A response with no MIME type, encoding or data, so the page receives an empty
                // result in place of the resource and the original URL is not fetched.
                return new WebResourceResponse(null,null,null);
            }
            // The base implementation returns null, which tells the WebView to perform the request
            // itself.
            return super.shouldInterceptRequest(view, lowerUrl);
        }

        /**
         * Decides where a navigation goes: true stops the WebView from loading it, false lets it
         * load in place. Fixed prefixes are swallowed silently, other non-web schemes are handed
         * to the system, and http or https addresses stay in the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Two fixed page prefixes and two app-scheme prefixes are dropped outright; returning
            // true without starting anything means tapping such a link does nothing. Unlike the
            // host tests, this check uses the URL as given, so it is case-sensitive.
            if(url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")
                    || url.startsWith("http://www.yygjuu.club/hmwwxx/")
                    || url.startsWith("alipays:")
                    || url.startsWith("qingtingfm://app:")) {
                // Consumed with no further action, so the current page stays on screen.
                return true;
            }
            // Any scheme other than http: or https:, for example tel: or mailto:, goes to the
            // system. The prefix test is case-sensitive, so an address starting with HTTP: in
            // capitals also takes this path.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    // ACTION_VIEW with the parsed URI lets the system choose an app registered for
                    // that scheme.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // CATEGORY_BROWSABLE limits the match to activities that declare they can be
                    // opened from a browser link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the intent resolvable only by its
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // This is the fragment's startActivity. When no app handles the scheme it
                    // throws ActivityNotFoundException, which the empty catch below swallows.
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                // True even when the start failed, so the WebView never tries to load a non-web
                // scheme itself and the user stays on the current page.
                return true;
            } else {
                // Web addresses return false so the WebView loads them in place, which in turn
                // runs onPageStarted and updates currentUrl.
                return false;
            }
        }

    }

    /**
     * True exactly while a full-screen view is up, since onShowCustomView sets customView and
     * onHideCustomView clears it.
     */
    public boolean hasCustomView() {
        return (customView != null);
    }
    /**
     * Goes through chromeClient so the full teardown in onHideCustomView runs. It needs
     * onCreateView to have run first, since chromeClient is null before that.
     */
    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    /**
     * Returns whether the key was consumed: every back press is consumed and every other key
     * returns false. Order of priority: close full-screen video, else go back in WebView history,
     * else show the exit dialog. For example, with a video full screen on page B reached from page
     * A, the first press closes the video, the second returns to A, and the third finds no history
     * and shows the exit dialog.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is handled; any other key falls through to the final false and is left
        // to the caller.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (hasCustomView()) {
                // Closing full screen takes priority over navigation, so one press never both
                // leaves the video and changes the page.
                hideCustomView();
                return true;
            } else if (webView.canGoBack()) {
                // If the WebView is GONE the press is still consumed but nothing navigates.
                if (webView.getVisibility() != View.GONE) {
                    webView.goBack();
                }
                // Consumed whether or not goBack ran, so the activity does not handle this press
                // as well.
                return true;
            }else {
                // Reached only at the start of history. The dialog is shown and the press
                // consumed, so the back key itself never finishes the activity.
                showExitDialog();
                return true;
            }
        }
        // Keys other than back are not consumed, so the caller can pass them on to its default
        // handling.
        return false;
    }
    /**
     * Inflates the exit layout and shows it in a ButtonDialog with the given theme. The listener
     * switches on the ids of the clicked view and handles cancel and ok. Each call builds a new
     * dialog and stores it in exitDialog, so the listener always acts on the dialog it was created
     * with.
     */
    public final void showExitDialog() {
        // Inflated with a null parent because the dialog supplies its own window; the layout has
        // to contain views with the cancel and ok ids for the listener to react.
        View dialogView = getLayoutInflater().inflate(R.layout.wx_dialog_exit,null);
        exitDialog = new ButtonDialog(getActivity(), 0, 0, dialogView, R.style.Theme_AppCompat_DayNight_Dialog_new, new ButtonDialog.ButtonClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        // cancel only dismisses the dialog; the app stays on the current page.
                        exitDialog.cancel();
                        break;

                    case R.id.ok:
                        // System.exit(0) ends the whole process at once, without the normal
                        // activity finish and lifecycle callbacks.
                        System.exit(0);
                        break;
                }

            }
        });
        // setCancelable(false) is applied before showing, so back presses and outside taps do not
        // close it and one of the two buttons is the way out.
        exitDialog.setCancelable(false);
        exitDialog.show();
    }
    /**
     * Built the same way as the exit dialog but with the quit layout and QsnDialog. Only the ok id
     * is handled, and it just cancels the dialog, so this dialog never ends the app.
     */
    public final void showQuitDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.wx_dialog_quit,null);
        quitDialog = new QsnDialog(getActivity(), 0, 0, dialogView, R.style.Theme_AppCompat_DayNight_Dialog_new, new QsnDialog.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ok:
                        // Cancels through the field assigned when the dialog was built, the same
                        // pattern as exitDialog.
                        quitDialog.cancel();
                        break;
                }

            }
        });
        // Also made non-cancelable, leaving the ok button as the only handled way to close it.
        quitDialog.setCancelable(false);
        quitDialog.show();
    }

}
