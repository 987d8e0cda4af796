/*
 * Adds one FAQ whose answer holds an e-mail address, opens the FAQ screen from Home's drawer, and
 * exercises its search and its links. The list must show the downloaded FAQs plus the added one
 * and filter them by text. The address in the answer must become a link that starts a mail intent.
 * When search is cancelled, the full list must come back. The added entry is removed in finally so
 * that other tests see the server's usual list.
 */
package com.elvobex.showandtell.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvobex.showandtell.FAQsActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import standin.server.StandInServer;

public class FAQsActivityTest extends HomeTestSupport {

    @Test
    public void downloadedFaqsAreSearchedAndTheirAddressesOpenMail() {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", 99);
        contact.addProperty("question", "How do I reach support?");
        contact.addProperty("answer", "Write to help@showandtell.example any time.");
        StandInServer.faqs().add(contact);
        try {
            user();
            HomeActivity home = loginToHome();
            ((ListView) home.findViewById(R.id.navigationList)).performItemClick(null, 3, 3);
            FAQsActivity faqs = launch(shadowOf(home).getNextStartedActivity());
            RecyclerView list = faqs.mBinding.faqRecyclerView;
            // There are seven rows: the six FAQs that HomeActivityTest counts, plus the one added
            // here.
            assertEquals(7, list.getAdapter().getItemCount());

            faqs.mBinding.searchFaqFAB.performClick();
            assertEquals(View.VISIBLE, faqs.mBinding.searchLayout.getVisibility());
            // The upper-case query still finds the one question containing "unblock", so matching
            // ignores case.
            faqs.mBinding.searchEditText.setText("UNBLOCK");
            idleUntil(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("How do I unblock someone?", question(list, 0));
            faqs.mBinding.searchEditText.setText("support");
            idleUntil(() -> "How do I reach support?".equals(question(list, 0)));

            TextView answer = row(list, 0).itemView.findViewById(R.id.descriptionTextView);
            // The address in the answer must be the answer's only clickable span.
            ClickableSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), ClickableSpan.class);
            assertEquals(1, links.length);
            links[0].onClick(answer);
            // The started activity carries the mail intent in EXTRA_INTENT, with ACTION_SENDTO and
            // the address as its only recipient.
            Intent mail = shadowOf(faqs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertArrayEquals(new String[]{"help@showandtell.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

            faqs.onClickOfSearchCancel(null);
            idleUntil(() -> list.getAdapter().getItemCount() == 7);
            assertEquals(View.GONE, faqs.mBinding.searchLayout.getVisibility());
        } finally {
            // Removing the entry here, even when an assertion fails, keeps the server's FAQ list
            // at its usual six for other tests.
            StandInServer.faqs().remove(contact);
        }
    }

    /**
     * Reads the question text of the row at the position, after row has scrolled that row into
     * view.
     */
    static String question(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.headerTitle)).getText().toString();
    }
}
