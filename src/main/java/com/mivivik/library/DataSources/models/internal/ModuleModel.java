/*
 * DBFlow model holding six int fields and one free-form string, extra. It extends BaseModel so an
 * instance can save itself. Each setter returns this, so an instance can be built and filled in
 * one expression, such as new ModuleModel().setModuleId(3).setPosition(0).setPageId(1).
 */
package com.mivivik.library.DataSources.models.internal;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ModuleModel extends BaseModel {

	int id;

	int moduleId;

	int type;

	int position;

	int template;

	String extra;

	int pageId;

	public int getId() {
		return id;
	}

	/**
	 * Changes stay in memory until save is called on the instance.
	 */
	public ModuleModel setId(int id) {
		this.id = id;
		return this;
	}

	public int getModuleId() {
		return moduleId;
	}

	public ModuleModel setModuleId(int moduleId) {
		this.moduleId = moduleId;
		return this;
	}

	public int getType() {
		return type;
	}

	public ModuleModel setType(int type) {
		this.type = type;
		return this;
	}

	public int getPosition() {
		return position;
	}

	public ModuleModel setPosition(int position) {
		this.position = position;
		return this;
	}

	public int getTemplate() {
		return template;
	}

	public ModuleModel setTemplate(int template) {
		this.template = template;
		return this;
	}

	public String getExtra() {
		return extra;
	}

	public ModuleModel setExtra(String extra) {
		this.extra = extra;
		return this;
	}

	public int getPageId() {
		return pageId;
	}

	public ModuleModel setPageId(int pageId) {
		this.pageId = pageId;
		return this;
	}
}
