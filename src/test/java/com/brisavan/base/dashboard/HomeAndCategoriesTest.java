/*
 * Exercises the dashboard's home tab and categories tab against StubServer tables. Expected
 * banners, best sellers and newest products are computed from the same tables with active and
 * names, then compared with the texts in the attached RecyclerView rows. After a table edit,
 * pullToRefresh must make the screen show the change. The categories test taps from the top grid
 * down to subcategories and products, finishing each screen to come back. It then disables one
 * category's children so that its tile opens products directly.
 */
package com.brisavan.base.dashboard;

import static com.brisavan.base.dashboard.DashboardTest.ASHA;
import static com.brisavan.base.dashboard.DashboardTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brisavan.base.AppDriver;
import com.brisavan.base.R;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.base.dashboard.main.home.best_selling.BestSellingListActivity;
import com.brisavan.base.dashboard.main.home.recently_added.RecentlyAddedListActivity;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** The home tab's server lists and links, and the categories tab down to a product list. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndCategoriesTest extends AppDriver {

    @Test
    public void homeShowsServerBannersBestSellersAndNewestThenRefreshesAndLinksToFullLists() {
        MainDashboardActivity d = dashboard();
        RecyclerView best = d.findViewById(R.id.rvBestSellingProducts);
        RecyclerView recent = d.findViewById(R.id.rvRecentlyAddedProducts);
        // Only the recent list is waited on; the banners and best sellers are read right after, on
        // the assumption that they have loaded by then.
        runUntil(() -> recent.getAdapter().getItemCount() > 0, 10000);

        // The SliderView's first child is taken as its ViewPager, and its page count must equal
        // the number of banner rows.
        ViewPager banners = (ViewPager) ((SliderView) d.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(StubServer.table("banners").size(), banners.getAdapter().getCount());
        // Best sellers are the active products ordered by sellcounter, highest first, limited to
        // 5. A stream sort is stable, so ties keep their table order. shownNames lays the list out
        // first so that all five rows exist.
        assertEquals(names(Comparator.comparing(p -> -p.get("sellcounter").getAsInt()), 5), shownNames(best));
        // Newest first, comparing created as strings in reverse order.
        List<JsonObject> newest = active(Comparator.comparing(p -> p.get("created").getAsString(), Comparator.reverseOrder()));
        assertEquals(10, recent.getAdapter().getItemCount());
        assertEquals(newest.get(0).get("name").getAsString(), name(recent, 0));
        // The row's category label is the name of the categories row whose id is the product's
        // categoryId.
        assertEquals(row("categories", "id", newest.get(0).get("categoryId").getAsString()).get("name").getAsString(), text(recent.getChildAt(0), R.id.tvProductCategory));

        // Renames the table row itself, so only a refetch after the pull can show the new name.
        newest.get(0).addProperty("name", "Teak Bookshelf");
        pullToRefresh(d.findViewById(R.id.srHome));
        runUntil(() -> name(recent, 0).equals("Teak Bookshelf"), 10000);

        d.findViewById(R.id.tvBestSellingViewAll).performClick();
        // The best-selling screen is finished so the dashboard is on top again before the second
        // link is clicked.
        runUntilShown(BestSellingListActivity.class).finish();
        runUntilShown(MainDashboardActivity.class);
        d.findViewById(R.id.tvrecentlyViewAll).performClick();
        runUntilShown(RecentlyAddedListActivity.class);
    }

    @Test
    public void categoriesTabListsTopCategoriesAndOpensSubcategoriesOrProducts() {
        MainDashboardActivity d = dashboard();
        d.findViewById(R.id.menu_categories).performClick();
        RecyclerView grid = d.findViewById(R.id.rvCategoryListing);
        runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1, 10000);
        // The top-level tiles in grid order, each followed by its product count as "N Items".
        assertEquals(List.of("Apparel", "Electronics", "Home & Kitchen"), texts(grid, R.id.tvCategoryName));
        assertEquals(List.of("9 Items", "8 Items", "8 Items"), texts(grid, R.id.tvCatItems));

        // The first tile has subcategories, so it opens the subcategory screen rather than
        // products.
        grid.getChildAt(0).findViewById(R.id.llProduct).performClick();
        SubCategoryListActivity subs = runUntilShown(SubCategoryListActivity.class);
        RecyclerView subGrid = subs.findViewById(R.id.rvCategoryListing);
        runUntil(() -> subGrid.getAdapter().getItemCount() > 1, 10000);
        assertEquals(List.of("Men's Shirts", "Women's Kurtis"), texts(subGrid, R.id.tvCategoryName));
        subGrid.getChildAt(0).findViewById(R.id.llProduct).performClick();
        // Finishes the product list and then the subcategory screen, waiting each time until the
        // screen below is shown again.
        runUntilShown(CatProductListActivity.class).finish();
        runUntilShown(SubCategoryListActivity.class).finish();
        runUntilShown(MainDashboardActivity.class);

        // Electronics without its subcategories: the tile opens its products straight away.
        StubServer.table("categories").stream().filter(c -> "c0000000-0000-4000-8000-000000000002".equals(c.get("parentId").isJsonNull() ? null : c.get("parentId").getAsString()))
                .forEach(c -> c.addProperty("categorystatus", 0));
        // Refreshes so the grid fetches the categories again with those children's status set to
        // 0.
        pullToRefresh(d.findViewById(R.id.srCategoryListing));
        settle(1000);
        // Index 1 is the second tile, listed second in the names checked above.
        grid.getChildAt(1).findViewById(R.id.llProduct).performClick();
        CatProductListActivity products = runUntilShown(CatProductListActivity.class);
        // The product list receives its category as the Serializable "categoryBean" extra.
        assertEquals("Electronics", ((com.brisavan.base.bean.CategoryBean) products.getIntent().getSerializableExtra("categoryBean")).getName());
    }

    private MainDashboardActivity dashboard() {
        return openDashboardAs(ASHA);
    }

    /**
     * Active products are those whose productstatus is 1, sorted by the given order.
     */
    private static List<JsonObject> active(Comparator<JsonObject> order) {
        return StubServer.table("products").stream().filter(p -> p.get("productstatus").getAsInt() == 1).sorted(order).collect(Collectors.toList());
    }

    /**
     * The first limit names of the active products in that order.
     */
    private static List<String> names(Comparator<JsonObject> order, int limit) {
        return active(order).stream().limit(limit).map(p -> p.get("name").getAsString()).collect(Collectors.toList());
    }

    private static List<String> shownNames(RecyclerView list) {
        // Measures and lays out the list at 10000 by 2000 pixels so that rows past the default
        // screen width are created as children; texts only reads attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 10000, 2000);
        return texts(list, R.id.tvProductName);
    }

    /**
     * position is a child index, which equals the adapter position only while the list is scrolled
     * to its start.
     */
    private static String name(RecyclerView list, int position) {
        return text(list.getChildAt(position), R.id.tvProductName);
    }

    /**
     * Collects the text of id from each attached child, skipping children that lack it.
     */
    private static List<String> texts(RecyclerView list, int id) {
        return java.util.stream.IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt)
                .filter(row -> row.findViewById(id) != null).map(row -> text(row, id)).collect(Collectors.toList()); // rows, not the footer
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
