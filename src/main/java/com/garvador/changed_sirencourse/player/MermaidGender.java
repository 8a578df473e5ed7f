/*
 * The two forms a cursed player can choose; SirenCurseData starts at FEMALE.
 */
package com.garvador.changed_sirencourse.player;

public enum MermaidGender {
    FEMALE,
    MALE
}
