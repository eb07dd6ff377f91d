/*
 * Stateless marker class with no fields or behavior of its own.
 */
package com.mivivik.library.Pages.ModalPromotionPage

class ModalPromotionDivider
