/*
 * Robolectric tests of menu navigation and contacts, with server answers keyed by path and sent
 * parameters in AppTest's answers map. A tile opens a SubMenuActivity, and an item whose hasChild
 * is true opens another submenu, while one whose hasChild is false opens ContactsActivity with its
 * menu id. The contacts test checks the request, the detail shown on tap, and that a call starts
 * only once CALL_PHONE is granted.
 */
package com.dradadex.enteareecode;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.ContactsActivity;
import com.dradadex.enteareecode.activities.MainActivity;
import com.dradadex.enteareecode.activities.SubMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {

    @Test
    public void aTileOpensNestedSubMenusAndALeafItsContacts() throws Exception {
        // Each key joins the path and the form body the app sends, so tapping into item 7 and then
        // item 111 gets these nested lists.
        answers.put("/manageItems itemId=7", "[{\"menuId\":111,\"itemName\":\"Shops\",\"hasChild\":true}]");
        answers.put("/manageItems itemId=111", "[{\"menuId\":130,\"itemName\":\"Electronics\",\"hasChild\":true},"
                + "{\"menuId\":129,\"itemName\":\"Groceries\",\"hasChild\":false}]");
        MainActivity main = home();
        tap(main.findViewById(R.id.recyclerMenu), 7);
        SubMenuActivity business = next(main, SubMenuActivity.class);
        tap(business.findViewById(R.id.recyclerMenu), 0);
        SubMenuActivity shops = next(business, SubMenuActivity.class);
        assertEquals("Shops", shops.getSupportActionBar().getTitle());
        tap(shops.findViewById(R.id.recyclerMenu), 0);
        // Electronics has children, so its intent carries menuItemId 130; Groceries, a leaf, leads
        // to ContactsActivity with itemId 129.
        assertEquals(130, started(shops).getIntExtra("menuItemId", 0));
        tap(shops.findViewById(R.id.recyclerMenu), 1);
        Intent contacts = started(shops);
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(129, contacts.getIntExtra("itemId", 0));
    }

    @Test
    public void listsTheContactsAndCallsOnlyWithPermission() throws Exception {
        answers.put("/getContacts", "[{\"id\":1,\"name\":\"Town Medicals\",\"phone\":\"9800000110\"}]");
        Intent intent = new Intent().putExtra("itemId", 107).putExtra("title", "Pharmacies");
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        // The itemId extra, 107, goes to the server as categoryId.
        assertEquals("categoryId=107", sent("/getContacts"));
        tap(activity.findViewById(R.id.recycler_view), 0);
        assertEquals("Town Medicals", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
        // No call: the permission is asked for.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(activity).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // With the permission granted, the same tap now starts ACTION_CALL on a tel: uri built
        // from the contact's phone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(activity.findViewById(R.id.recycler_view), 0);
        Intent call = started(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000110", call.getDataString());
    }
}
