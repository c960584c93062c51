/*
 * Wraps server requests for search, faculty, company, business, organisation and class-year lists
 * as RxJava Observables. Every method follows the same chain: get Retrofit from NetworkModule,
 * create an ApiService proxy, call one endpoint and subscribe it on the computation scheduler.
 * Nothing is sent until subscription, and because no observeOn is set, emissions come back on that
 * background scheduler. The class has no fields, so the calls are independent and can run in any
 * order.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.company.CompanyDetail;
import com.bi.cozer.upn.model.response.direktori.Angkatan;
import com.bi.cozer.upn.model.response.direktori.Direktori;
import com.bi.cozer.upn.model.response.university.Faculty;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.model.response.user.organisasi.OrganizationData;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DirektoriPresenter {

    /**
     * Keyword, page and limit are forwarded as given, and the search results come back wrapped in
     * one Direktori object rather than as a list.
     */
    public static Observable<ResponseObject<Direktori>> getSearchDirektori(String keyword, String page, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getSearchDirektori(keyword, page, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Faculty>> getListFacultyMajor() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListFacultyMajor()
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Company>> getListCompanyDirektori(String keyword, String page, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListCompanyDirektori(keyword, page, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Returns a single CompanyDetail for the id, while getListCompanyDirektori above returns a
     * ResponseList of Company entries.
     */
    public static Observable<ResponseObject<CompanyDetail>> getDetailCompanyDirectory(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getDetailCompanyDirektori(id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Bisnis>> getListBisnis(String keyword, String page, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListBisnis(keyword, page, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Bisnis>> getDetailBisnis(String id) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getDetailBisnis(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Unlike the other methods this one takes no argument and always sends the fixed string "100"
     * to the endpoint, so changing that value means editing this line.
     */
    public static Observable<ResponseList<OrganizationData>> getOrganizationData() {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getOrganizationData("100")
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Angkatan>> getListAngkatan(String universityId, String facultyId, String majorId, String order_year) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListAngkatan(universityId, facultyId, majorId, order_year)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes university, faculty and major ids like getListAngkatan, plus an entry year and a page
     * and limit for paging the users within that selection.
     */
    public static Observable<ResponseList<UserProfile>> getListUserAngkatan(String univId, String facultyId, String jurusanId, String yearEntry, String page, String limit) {
        return NetworkModule.provideRetrofit()
                .create(ApiService.class)
                .getListUserAngkatan(univId, facultyId, jurusanId, yearEntry, page, limit)
                .subscribeOn(Schedulers.computation());
    }
}
