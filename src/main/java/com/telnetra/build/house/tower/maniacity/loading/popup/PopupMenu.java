/*
 * Builds the share popup: a group holding a mask base and one button per share sprite. The group
 * is wrapped in a panel whose scale animates from 0 to 1 at speed 5.
 */
package com.telnetra.build.house.tower.maniacity.loading.popup;

import com.telnetra.build.house.tower.maniacity.GameAssets;
import com.framework.ui.Button;
import com.framework.ui.ButtonGroup;
import com.engine.ui.PopupPanel;

public final class PopupMenu
{
    public PopupPanel menu;
    /**
     * Read when the object is created, so GameAssets.instance must already exist.
     */
    GameAssets game = GameAssets.instance;

    public PopupMenu()
    {
        ButtonGroup root = new ButtonGroup(0, 0);
        Button container = new Button(game.maskBaseSprite, "popUp");
        container.setOffset(0, 0);
        root.add(container);

        for(int i = 0; i < game.shareSprites.length; i++)
        {
            Button share = new Button(game.shareSprites[i], "Butt" + i);
            share.setOffset(i * 75 - 150, 0);
            root.add(share);
        }

        menu = new PopupPanel(root);
        menu.speed = 5;
        menu.startScale = 0;
        menu.scale = menu.startScale;
        menu.endScale = 1;
    }
}
