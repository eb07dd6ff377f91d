/*
 * Builds a three-level contact tree (business units, their departments, each department's
 * contacts) from the application info in Fenix credentials and exposes one level at a time through
 * items. init must run first, because it fills the lookup structures that goDown and goUp read.
 * goDown shows a chosen item's children. goUp picks the parent level from the type of the first
 * shown item. Levels holding a single entry are skipped in all three.
 */
package com.fendedex.fenix.presentation.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fendedex.fenix.data.model.ApplicationInfoResponse
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.contact.adapter.model.Item
import com.fendedex.fenix.services.core.FenixViewModel

class FenixContactViewModel : FenixViewModel() {
  private val _items = MutableLiveData<List<Item>>()
  val items: LiveData<List<Item>> get() = _items
  var parentUnitName: String? = null
  private val businessUnits: MutableList<Item.BusinessUnit> = mutableListOf()
  /**
   * Keyed by business unit id; a unit whose departments field is null gets no entry.
   */
  private val businessUnitDepartments: MutableMap<Int, List<Item.Department>> = mutableMapOf()
  private val departmentContacts: MutableMap<Int, List<Item.Contact>> = mutableMapOf()

  fun init() {
    val appInfo: ApplicationInfoResponse? = Fenix.instance.credentials.appInfo
    var prevId = 0 // shared id counter for business units and departments: 0, 1, 2,...
    // Each level is sorted by name before ids are taken, so unit X holding D1 and D2, followed by
    // unit Y, gives X=0, D1=1, D2=2, Y=3.
    appInfo?.contacts?.sortedBy { it.name }?.forEach { businessUnit ->
      val businessUnitItem = Item.BusinessUnit(
        id = prevId++,
        name = businessUnit.name,
        image = businessUnit.image
      )
      businessUnits.add(businessUnitItem)
      businessUnit.departments?.let { departments ->
        val departmentList = mutableListOf<Item.Department>()
        departments.sortedBy { it.name }.forEach { department ->
          val departmentItem = Item.Department(
            businessUnitId = businessUnitItem.id,
            id = prevId++,
            name = department.name
          )
          departmentList.add(departmentItem)
          // Contact ids come from the source contact's hashCode rather than prevId, and null
          // address lines are dropped.
          val contacts = department.contacts?.sortedBy { it.name }?.map { contact ->
            Item.Contact(
              businessUnitId = businessUnitItem.id,
              departmentId = departmentItem.id,
              departmentName = departmentItem.name,
              id = contact.hashCode().toString(),
              name = contact.name,
              firstName = contact.firstName,
              lastName = contact.lastName,
              phone = contact.phone,
              email = contact.email,
              city = contact.city,
              postCode = contact.postCode,
              addressLines = listOfNotNull(contact.addressLine1, contact.addressLine2)
            )
          } ?: emptyList()
          departmentContacts[departmentItem.id] = contacts
        }
        businessUnitDepartments[businessUnitItem.id] = departmentList
      }
    }
    // Zero or several units show the unit list. One unit with several departments shows those
    // departments. One unit with one department shows that department's contacts. One unit without
    // a departments entry sets null.
    _items.value = if (businessUnits.size != 1) {
      businessUnits
    } else {
      businessUnitDepartments[businessUnits.first().id]?.let { departmentList ->
        if (departmentList.size != 1) {
          departmentList
        } else {
          departmentContacts[departmentList.first().id]
        }
      }
    }
  }

  fun goDown(item: Item) {
    // A business unit with a single department jumps straight to that department's contacts.
    val list: List<Item>? = when (item) {
      is Item.Contact -> null
      is Item.BusinessUnit -> {
        businessUnitDepartments[item.id]?.let { departmentList ->
          if (departmentList.size != 1) {
            departmentList
          } else {
            departmentContacts[departmentList.first().id]
          }
        }
      }
      is Item.Department -> departmentContacts[item.id]
    }

    // A null or empty child list leaves both the shown level and parentUnitName unchanged.
    if (!list.isNullOrEmpty()) {
      if (item is Item.BusinessUnit) {
        parentUnitName = item.name
      }
      _items.value = list
    }
  }

  /**
   * Returns true only when the list was replaced by a parent level. Returns false at the top, or
   * when the parent would be a skipped single-entry level.
   */
  fun goUp(): Boolean {

    // The flag is set whenever there is at most one business unit, before and regardless of the
    // navigation outcome.
    if(businessUnits.size <=1)
      Fenix.instance.businessUnitOnContactPage = true

    _items.value?.firstOrNull()?.let { item ->
      _items.value = when (item) {
        is Item.BusinessUnit -> {
          // do nothing
          return false
        }
        is Item.Department -> {
          // go up from department to business unit list
          if (businessUnits.size <= 1) {
            return false
          }
          businessUnits
        }
        is Item.Contact -> {
          // go up from contact list to...
          val departments = businessUnitDepartments[item.businessUnitId] ?: emptyList()
          // A contact list reached by skipping single-entry levels has no parent to show.
          if (businessUnits.size <= 1 && departments.size <= 1) return false
          if (departments.size <= 1) {
            // ...contact list to business unit list
            businessUnits
          } else {
            // ...contact list to department list
            departments
          }
        }
      }
      return true
    }
    return false
  }
}
