/*
 * Exercises the market forecast area as the signed-in user 13800000000, each test starting from
 * MarketForecastActivity opened by openForecast. Taps go through tap, which requires the view that
 * took the tap to be enabled. It then moves the main looper on 100 ms before settling, so work
 * posted with a delay by click handlers gets to run. Results are checked three ways: visible
 * texts, the URL last loaded into a screen's web_view, and the account's expendableMoney on the
 * server, read through balance.
 */
package com.evtaza.okoildemo.market_trends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.market_trends.view.ArticleActivity;
import com.evtaza.okoildemo.market_trends.view.ExpertArticleListActivity;
import com.evtaza.okoildemo.market_trends.view.GetOilDropActivity;
import com.evtaza.okoildemo.market_trends.view.HeadlineWebViewActivity;
import com.evtaza.okoildemo.market_trends.view.MarketForecastActivity;
import com.evtaza.okoildemo.market_trends.view.PrizesQuizActivity;
import com.evtaza.okoildemo.market_trends.view.PurchasedArticleActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J61 market forecast, J62 paid article, J63 purchased articles, J64 oil-drop bundles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring: the article strip lays out by it
public class MarketTrendsTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
        // Every test here works as a signed-in user, so sign-in is part of setup rather than of
        // each test.
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the text as a user does; the view that takes the tap must be enabled. */
    private static void tap(Activity activity, String text) throws Exception {
        // Host.tap returns the view that took the tap; a disabled one fails the test with the
        // tapped text in the message.
        assertTrue(text + " can't be tapped", Host.tap(activity, text).isEnabled());
        // Advancing the main looper 100 ms runs anything the click posted with a delay up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
    }

    private static MarketForecastActivity openForecast() throws Exception {
        final MarketForecastActivity forecast = Host.open(new Intent(RuntimeEnvironment.getApplication(), MarketForecastActivity.class));
        // The forecast article's title is what marks the screen's data as loaded.
        Host.settle(() -> Host.visibleTexts(forecast).contains("下周油价调整幅度预测"));
        return forecast;
    }

    /** Scrolls the screen's list to the given row, as a user does. */
    @SuppressWarnings("unchecked")
    private static void scrollList(Activity activity, int position) throws Exception {
        ((PullToRefreshBase<RecyclerView>) activity.findViewById(R.id.recycler_view)).getRefreshableView().scrollToPosition(position);
        // scrollToPosition only requests the row, and the 100 ms step and settle let it be laid
        // out so its text can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Host.settle();
    }

    private static String loadedUrl(Activity activity) {
        // Robolectric's shadow WebView records the last URL passed to loadUrl, which is what is
        // compared here.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private double balance() {
        // Read from the server's account record, so the checks see what was charged rather than
        // what a screen shows.
        return server.account("13800000000").get("expendableMoney").getAsDouble();
    }

    @Test
    public void forecastShowsPricesArticlesHeadlinesAndTheQuiz() throws Exception {
        MarketForecastActivity forecast = openForecast();
        assertTrue(Host.visibleTexts(forecast).contains("7.45"));

        // The price quiz is the stand-in's web page, with the user's token.
        String quiz = loadedUrl(forecast);
        // startsWith is used because the token after "10001:" differs with each sign-in.
        assertTrue(quiz, quiz.startsWith(server.baseUrl().replace("/private-server/", "/private-web/oilGuess.html?token=10001:")));

        // Row 2 is scrolled to before the headline is tapped, so its text is on screen to be
        // found.
        scrollList(forecast, 2);
        tap(forecast, "本轮成品油调价窗口将于周五开启");
        HeadlineWebViewActivity headline = Host.next(forecast);
        assertTrue(loadedUrl(headline).endsWith("/private-web/news/501.html"));

        // The quiz also opens on its own from the home banner.
        PrizesQuizActivity prizes = Host.open(new Intent(RuntimeEnvironment.getApplication(), PrizesQuizActivity.class));
        // The home-banner screen must load exactly the forecast's quiz URL, token included.
        assertEquals(quiz, loadedUrl(prizes));
    }

    @Test
    public void balanceUnlockOpensTheArticleAndLowersTheBalance() throws Exception {
        MarketForecastActivity forecast = openForecast();
        tap(forecast, "下周油价调整幅度预测");
        final ArticleActivity article = Host.next(forecast);
        Host.settle();
        // The locked article keeps its web view gone until the unlock is paid.
        assertEquals(View.GONE, article.findViewById(R.id.web_view).getVisibility());

        // The button offers the article for 2.00 yuan, which is what the 498.00 balance check
        // below accounts for.
        tap(article, "解锁: 2.00元(送200油滴)");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Host.find(sheet, "账户余额").isShown());
        // The sheet's confirm pays; the settle condition is the article's web view turning
        // visible.
        sheet.findViewById(R.id.btn_confirm_pay).performClick();
        Host.settle(() -> article.findViewById(R.id.web_view).getVisibility() == View.VISIBLE);

        assertTrue(loadedUrl(article).endsWith("/private-web/expert/701.html"));
        assertEquals(498.00, balance(), 0.001);
    }

    @Test
    public void purchasedArticlesListAndOpenUnlocked() throws Exception {
        MarketForecastActivity forecast = openForecast();
        tap(forecast, "已购");
        final PurchasedArticleActivity purchased = Host.next(forecast);
        Host.settle(() -> Host.visibleTexts(purchased).contains("2027年一季度原油供需展望"));

        tap(purchased, "2027年一季度原油供需展望");
        final ArticleActivity article = Host.next(purchased);
        Host.settle(() -> article.findViewById(R.id.web_view).getVisibility() == View.VISIBLE);
        // No unlock step is taken here, so a visible web view shows that a bought article opens
        // directly.
        assertTrue(loadedUrl(article).endsWith("/private-web/expert/703.html"));
    }

    @Test
    public void bundleListsItsArticlesAndBalancePurchaseUnlocksThem() throws Exception {
        MarketForecastActivity forecast = openForecast();
        tap(forecast, "获取油滴");
        final GetOilDropActivity drops = Host.next(forecast);
        // Selects the 20-article bundle before its list is viewed and the purchase is made.
        tap(drops, "20篇");

        tap(drops, "查看资讯清单");
        final ExpertArticleListActivity list = Host.next(drops);
        Host.settle(() -> Host.visibleTexts(list).contains("下周油价调整幅度预测"));
        assertTrue(Host.visibleTexts(list).contains("年底加油窗口期怎么选"));
        // The title listed as already bought is absent, so the bundle list leaves out purchased
        // articles.
        assertFalse(Host.visibleTexts(list).contains("2027年一季度原油供需展望"));

        // Balance payment is chosen by its radio button before the buy tap.
        drops.findViewById(R.id.rb_balance_pay).performClick();
        tap(drops, "立即购买");
        // Only two articles are left to buy: the screen asks before ordering twenty.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Accepting the dialog is what lets the order go ahead; the screen is then expected to
        // finish.
        confirm.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        Host.settle(() -> drops.isFinishing());

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(480.00, balance(), 0.001);
        // Calls the app's own API service synchronously; a maximum of 0 means nothing is left to
        // buy after the bundle.
        assertEquals(0, ApiClient.INSTANCE.getService().getCanBuyNews().execute().body().getResult().getMaxCanBuyNum());
    }
}
