/*
 * Holds fixed, read-only sets of key names grouped by the kind of record they belong to: ids,
 * products, content and its variants, cart items, orders and reviews. All sets are built once in
 * the static initializer and wrapped with Collections.unmodifiableSet, so callers cannot add or
 * remove names. Several sets are built by copying an earlier set and adding keys, so each such set
 * is a superset of its base.
 */
package app.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReservedKeys {
    public static final Set<String> idTypeKeys;
    /**
     * Refers to the same set object as idTypeKeys, not a copy.
     */
    public static final Set<String> idTypeKeysAlias;
    public static final Set<String> idTypeTagKeys;
    public static final Set<String> productKeys;
    public static final Set<String> contentKeys;
    public static final Set<String> contentCategoryKeys;
    public static final Set<String> extendedContentKeys;
    public static final Set<String> productPriceKeys;
    public static final Set<String> departmentKeys;
    public static final Set<String> taggedContentKeys;
    public static final Set<String> cartItemKeys;
    public static final Set<String> orderKeys;
    public static final Set<String> reviewKeys;

    static {
        Set<String> idTypeKeysRaw = new HashSet<>();
        idTypeKeysRaw.add("_id");
        idTypeKeysRaw.add("type");
        idTypeKeys = Collections.unmodifiableSet(idTypeKeysRaw);
        idTypeKeysAlias = idTypeKeys;

        Set<String> idTypeTagKeysRaw = new HashSet<>();
        idTypeTagKeysRaw.add("_id");
        idTypeTagKeysRaw.add("type");
        idTypeTagKeysRaw.add("tagType");
        idTypeTagKeys = Collections.unmodifiableSet(idTypeTagKeysRaw);

        // Products
        Set<String> productKeysRaw = new HashSet<>();
        productKeysRaw.add("_id");
        productKeysRaw.add("type");
        productKeysRaw.add("price");
        productKeysRaw.add("currency");
        productKeysRaw.add("categories");
        productKeysRaw.add("tags");
        productKeysRaw.add("tagType");
        productKeys = Collections.unmodifiableSet(productKeysRaw);

        // Content
        Set<String> contentKeysRaw = new HashSet<>();
        contentKeysRaw.add("_id");
        contentKeysRaw.add("type");
        contentKeysRaw.add("name");
        contentKeysRaw.add("description");
        contentKeysRaw.add("url");
        contentKeysRaw.add("imageUrl");
        contentKeysRaw.add("tags");
        contentKeysRaw.add("promotionState");
        contentKeysRaw.add("published");
        contentKeysRaw.add("expiration");
        contentKeysRaw.add("location");
        contentKeysRaw.add("rating");
        contentKeysRaw.add("numRatings");
        contentKeys = Collections.unmodifiableSet(contentKeysRaw);

        // Copying into a new HashSet leaves contentKeys unchanged, and adding categories to its 13
        // names gives 14. The derived blocks read finals assigned earlier, so they must stay after
        // the sets they copy or the class will not compile.
        Set<String> contentCategoryKeysRaw = new HashSet<>(contentKeys);
        contentCategoryKeysRaw.add("categories");
        contentCategoryKeys = Collections.unmodifiableSet(contentCategoryKeysRaw);

        // The 14 content-and-category names plus modifiedDate and subtitle give 16.
        Set<String> extendedContentKeysRaw = new HashSet<>(contentCategoryKeys);
        extendedContentKeysRaw.add("modifiedDate");
        extendedContentKeysRaw.add("subtitle");
        extendedContentKeys = Collections.unmodifiableSet(extendedContentKeysRaw);

        // Built on contentCategoryKeys, not productKeys; none of the seven added names is already
        // present, so this set has 21 entries.
        Set<String> productPriceKeysRaw = new HashSet<>(contentCategoryKeys);
        productPriceKeysRaw.add("price");
        productPriceKeysRaw.add("priceDescription");
        productPriceKeysRaw.add("listPrice");
        productPriceKeysRaw.add("currency");
        productPriceKeysRaw.add("inventoryCount");
        productPriceKeysRaw.add("alternateId");
        productPriceKeysRaw.add("isProduct");
        productPriceKeys = Collections.unmodifiableSet(productPriceKeysRaw);

        // Based on plain contentKeys, without categories: 13 names plus isDepartment give 14.
        Set<String> departmentKeysRaw = new HashSet<>(contentKeys);
        departmentKeysRaw.add("isDepartment");
        departmentKeys = Collections.unmodifiableSet(departmentKeysRaw);

        // Also based on contentKeys, so tagged content gets tagType but not categories, for 14
        // entries.
        Set<String> taggedContentKeysRaw = new HashSet<>(contentKeys);
        taggedContentKeysRaw.add("tagType");
        taggedContentKeys = Collections.unmodifiableSet(taggedContentKeysRaw);

        // Line Items
        Set<String> cartItemKeysRaw = new HashSet<>();
        // The cart item and order sets are built from scratch and share no name with the id or
        // content sets.
        cartItemKeysRaw.add("item");
        cartItemKeysRaw.add("quantity");
        cartItemKeysRaw.add("attributedTerm");
        cartItemKeys = Collections.unmodifiableSet(cartItemKeysRaw);

        // Purchase
        Set<String> orderKeysRaw = new HashSet<>();
        orderKeysRaw.add("orderId");
        orderKeysRaw.add("lineItems");
        orderKeysRaw.add("totalValue");
        orderKeysRaw.add("totalValueCurrency");
        orderKeys = Collections.unmodifiableSet(orderKeysRaw);

        // Review
        Set<String> reviewKeysRaw = new HashSet<>();
        // Review keys are built from scratch; rating is the only name also present in contentKeys.
        reviewKeysRaw.add("date");
        reviewKeysRaw.add("itemId");
        reviewKeysRaw.add("rating");
        reviewKeysRaw.add("title");
        reviewKeysRaw.add("content");
        reviewKeysRaw.add("userDisplayName");
        reviewKeysRaw.add("purchased");
        reviewKeys = Collections.unmodifiableSet(reviewKeysRaw);
    }
}
