package com.mivivik.library.Core.templates;

/**
 * used to mark templates
 */
public interface TemplateControllerBase {

}
