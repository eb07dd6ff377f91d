package com.mivivik.library.Utility.html.listTagHandler

/**
 * This [Mark] is just to mark unordered (bulleted) list items
 */
class BulletListItem : Mark
