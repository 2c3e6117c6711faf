package com.telnetra.build.house.tower.maniacity.loading.popup;

import com.telnetra.build.house.tower.maniacity.GameAssets;
import com.engine.ui.Element;
import com.engine.ui.ElementGroup;
import com.engine.ui.PopupPanel;

public final class PopupMenu
{
    public PopupPanel menu;
    /**
     * Read once at construction, so a PopupMenu must be created after LoadingScreen has set
     * GameAssets.instance.
     */
    GameAssets game = GameAssets.instance;

    public PopupMenu()
    {
        ElementGroup root = new ElementGroup(0, 0);
        Element container = new Element(game.maskBaseSprite, "popUp");
        container.setLocalPosition(0, 0);
        root.add(container);

        for(int i = 0; i < game.shareSprites.length; i++)
        {
            Element share = new Element(game.shareSprites[i], "Butt" + i);
            // Buttons are spaced 75 apart from -150, so indices 0 to 4 span -150 to 150.
            share.setLocalPosition(i * 75 - 150, 0);
            root.add(share);
        }

        menu = new PopupPanel(root);
        menu.speed = 5;
        // The panel opens by scaling from 0 to 1.
        menu.startScale = 0;
        menu.scale = menu.startScale;
        menu.endScale = 1;
    }
}
