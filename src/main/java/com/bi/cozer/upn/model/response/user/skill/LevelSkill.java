/*
 * Plain mutable holder of one skill level choice: a level value, a display name and a description,
 * all strings, set and read through setters and getters.
 */
package com.bi.cozer.upn.model.response.user.skill;

/**
 * Skill level choice of the skill level spinner.
 */
public class LevelSkill {

    private String level;
    private String levelName;
    private String levelDesc;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }
}
