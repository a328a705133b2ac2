/*
 * Checks that CardDatabase.saveCards replaces the whole stored set instead of merging into it.
 * Cards 1 and 2 are saved, then only card 2 with new values, and loadCards must return just that
 * one card.
 */
package com.tornevel.haxuan.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tornevel.haxuan.model.CardBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardDatabaseTest {

    private static CardBean card(int no, int stars, boolean punched) {
        CardBean card = new CardBean();
        card.no = no;
        card.baseStars = stars;
        card.isPunched = punched;
        return card;
    }

    @Test
    public void savedCardsReplaceTheStoredOnes() throws Exception {
        // This is the same accessor PunchCardActivity's test uses to read the saved cards.
        CardDatabase db = CardDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<CardBean> first = new ArrayList<CardBean>();
        first.add(card(1, 3, false));
        first.add(card(2, 7, false));
        db.saveCards(first);

        ArrayList<CardBean> punched = new ArrayList<CardBean>();
        punched.add(card(2, 9, true));
        db.saveCards(punched);

        List<CardBean> loaded = db.loadCards();
        // Card 1 is gone, so rows missing from the new list are dropped. Card 2 carries the new
        // stars and the punched flag.
        assertEquals(1, loaded.size());
        assertEquals(2, loaded.get(0).no);
        assertEquals(9, loaded.get(0).baseStars);
        assertTrue(loaded.get(0).isPunched);
    }
}
