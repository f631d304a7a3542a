package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class MATRIX represents IDSP Data type: MATRIX<br>
*  as an extension of abstract class StructuredData<br>
*  MATRIX: a struct consisting of following 3 elements<br>
*  M UINT: 1st dimension<br>
*  N UINT: 2nd dimension<br>
*  M*N ARRAY: an array to keep values <br>
D*/

public 
class MATRIX extends StructuredData{
    public UINT M = new UINT();
    public UINT N = new UINT();
    public ARRAY DATA = new ARRAY(new REAL(),0);

public MATRIX(){
	super();
	values = new ANY[3];
	values[0]=M;
	values[1]=N;
	values[2]=DATA;
}
protected void copyValue(ANY v) throws FBDataTypeException{
    M.copyFrom(((MATRIX)v).M);
    N.copyFrom(((MATRIX)v).N);
    int l = M.value * N.value;
    if(DATA.value.length != l )
		DATA.value=(new ARRAY(new REAL(),l)).value;
    DATA.copyFrom(((MATRIX)v).DATA);
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException, FBDataTypeException{
    M.decodeValue(aps,0);
    N.decodeValue(aps,0);
    int mn = M.value * N.value;
	if(DATA.value.length!=mn)
		DATA.value=(new ARRAY(new REAL(),mn)).value;
	for(int i=0;i<mn;i++)
		DATA.value[i].decodeValue(aps,0);
}
public static void diff(MATRIX A, MATRIX B, MATRIX C) throws FBDataTypeException{
	if(!A.equalsSize(B))
		throw FBDataTypeException.arrayLengthError(0);
	C.copyFrom(A);
	int n = A.M.value * A.N.value;
	for(int i=0;i<n;i++)
		((REAL)C.DATA.value[i]).value -= ((REAL)B.DATA.value[i]).value;
}
protected void encodeValue(OutputStream aps)
throws IOException{
    M.encodeValue(aps);
    N.encodeValue(aps);
	for(int i=0;i<M.value*N.value;i++)
		DATA.value[i].encodeValue(aps);
}
public boolean equalsSize(MATRIX x){
	if(this.M.equals(x.M) && this.N.equals(x.N))
		return true;
	else
		return false;
}
/** returns the value in MATRIX object for indices <I>i</I> & <I>j</I>
*/
public float get(int i, int j) throws FBDataTypeException{
    return ((REAL)DATA.value[getIndex(i,j)]).value;
}
/** returns the index of the value in DATA object for indices <I>i</I> & <I>j</I>
*/
private int getIndex(int i, int j) throws FBDataTypeException{
    if(i<0 || i>=M.value){
		throw FBDataTypeException.arrayLengthError(i);
    }else if(j<0 || j>=N.value){
		throw FBDataTypeException.arrayLengthError(j);
    }else{
		return j*M.value + i; //column based order
    }
}
/** returns the string representation of DATA object for indices <I>i</I> & <I>j</I>
*/
public String getString(int i, int j) throws FBDataTypeException{
    return DATA.value[getIndex(i, j)].toString();
}
protected int getTagClass(){
	return APPLICATION + CONSTRUCTED;
}
protected int getTagNumber(){
	return 23;
}
/** initialize the MATRIX object with the specified <I>m</I> & <I>n</I> */
public void initialize(int m, int n)throws FBDataTypeException{
	if (m < 0){
		throw FBDataTypeException.arrayLengthError(m);
	}
	else if (n < 0){
		throw FBDataTypeException.arrayLengthError(n);
	}
	else{
		M.value = m;
		N.value = n;
		if (DATA.value.length != m*n)
		DATA.value = (new ARRAY(new REAL(), m*n)).value;
	}
}
protected void initializeElement(String name, String value)
throws FBDataTypeException{
	if(name.equals("M")){
		M.initialize(value);
		initialize(M.value,N.value);
	}
	else if(name.equals("N")){
		N.initialize(value);
		initialize(M.value,N.value);
	}
	else if(name.equals("DATA")){
		DATA.initialize(value);
	}
	else
		throw INVALID_OBJECT;
}
/** returns the inner product of row <I>i</I> of A and column <I>j</I> of B.
*/
public static float innerprod(MATRIX A, MATRIX B, int i, int j)
throws FBDataTypeException{
    int kk=B.M.value;
	if(kk!= A.N.value) throw FBDataTypeException.arrayLengthError(kk);
    double ans=0;
    for(int k=0;k< kk ;k++){
		ans += A.get(i, k)*B.get(k, j);
	}
	return (float)ans;
}
public static void product(MATRIX A, MATRIX B, MATRIX C) throws FBDataTypeException{
    C.initialize(A.M.value, B.N.value);
	for(int i=0;i<A.M.value;i++)
		for(int j=0;j<B.N.value;j++)
			C.set(i,j,innerprod(A,B,i,j));
}
/** set <i>x</I> to DATA object for indices <I>i</I> & <I>j</I>
*/
public void set(int i, int j, float x)throws FBDataTypeException{
	((REAL)DATA.value[getIndex(i, j)]).value = x;
}
/** set string repersentation of <i>x</i> to DATA object for indices <I>i</I> & <I>j</I>
*/
public void set(int i, int j, String x)throws FBDataTypeException{
	DATA.value[getIndex(i, j)].initialize(x);
}
/**
solves AX=B by Gauss-Jordan elimination without pivot exchange.
A is reduced to the identity matrix in place and X receives the solution.
*/
public static void solve(MATRIX A, MATRIX X, MATRIX B)
throws FBDataTypeException{
    int m = A.M.value;
	if(m!= A.N.value || m!= B.M.value) throw FBDataTypeException.arrayLengthError(m);
	int n= B.N.value;
	X.copyFrom(B);
	for(int i=0;i< m ;i++){
		float pivot = A.get(i,i);
		if(pivot==0) throw new FBDataTypeException("DIVISION_BY_0");
		double pivot1=1.0/pivot;
		int j;
		for( j=0;j< m ;j++)
			A.set(i,j,(float)(A.get(i,j)*pivot1));
		for( j=0;j< n ;j++)
			X.set(i,j,(float)(X.get(i,j)*pivot1));
		for(int k=0;k< m;k++){
				if (k!=i){
					double pivot2= A.get(k,i);
					for(j=0;j< m ;j++)
						A.set(k,j,(float)(A.get(k,j)-pivot2*A.get(i,j)));
					for(j=0;j< n ;j++)
						X.set(k,j,(float)(X.get(k,j)-pivot2*X.get(i,j)));
				}
		}
	}
}
public static void sum(MATRIX A, MATRIX B, MATRIX C) throws FBDataTypeException{
	if(!A.equalsSize(B))
		throw FBDataTypeException.arrayLengthError(0);
	C.copyFrom(A);
    int n = A.M.value * A.N.value;
	for(int i=0;i<n;i++)
		((REAL)C.DATA.value[i]).value += ((REAL)B.DATA.value[i]).value;
}
public String toString(){
    StringBuffer s = new StringBuffer(64);
    s.append('(');
    s.append("M:=" + M.toString());
    s.append(',');
    s.append("N:=" + N.toString());
    s.append(',');
    s.append("DATA:=" + DATA.toString());
    s.append(')');
    return s.toString();
}
}
